package unnamed;

/** Order in which image loads run. */
public enum Priority2 {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
