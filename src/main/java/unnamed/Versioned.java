/*
 * Implemented by types that expose an integer version number.
 */
package unnamed;

public interface Versioned {
    int getVersion();
}
