package unnamed;

// Kotlin Function: the marker every function type extends (through ResultCallback4).
public interface Function<R> {
}
