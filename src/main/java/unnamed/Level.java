package unnamed;

/** The level an ad session is measured at. */
public enum Level {
    SYSTEM,
    DEFAULT
}
