package unnamed;

/**
 * Marker parameter type for constructors that fill in default arguments.
 */
public final class DefaultsMarker {
}
