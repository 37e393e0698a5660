/*
 * Always returns null in place of a BaseSettings context.
 */
package unnamed;

public final class EmptyContextProvider {
    public static final BaseSettings getEmptyContext() {
        return null;
    }
}
