package unnamed;

/** Where loaded data came from. */
public enum DataSource {
    LOCAL,
    REMOTE
}
