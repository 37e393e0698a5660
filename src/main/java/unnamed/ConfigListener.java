package unnamed;

/** Told when the remote config entry it was registered for (by id or by key) is loaded or changes. */
public interface ConfigListener {
    void reload(int id, boolean changed);
}
