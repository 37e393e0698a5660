package unnamed;

/** Which data of a load an encoder writes to the disk cache. */
public enum EncodeStrategy {
    SOURCE,
    TRANSFORMED
}
