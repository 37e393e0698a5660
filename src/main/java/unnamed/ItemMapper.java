package unnamed;

/** Sorts a queued event into the priority it is sent with. */
public interface ItemMapper {
    Priority classify(ParamBuilder event);
}
