package unnamed;

// kotlinx SendChannel (the sending side of a channel, see Tunables).
public interface SendChannel<E> {
}
