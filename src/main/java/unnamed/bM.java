package unnamed;

// kotlinx SendChannel under the obfuscated name bM (the sending side of a channel, see Tunables).
public interface bM<E> {
}
