package unnamed;

/** Where a video ad plays in its content. */
public interface PayloadTarget {
}
