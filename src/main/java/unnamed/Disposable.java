package unnamed;

/**
 * Represents a resource or task that can be explicitly released.
 */
public interface Disposable {

    void dispose();
}
