/*
 * Exposes a private static boolean through getEnabled; nothing in this class assigns it, so it
 * keeps its default false.
 */
package unnamed;

public class DebugFlags {

    private static boolean enabled;

    public static boolean getEnabled() {
        return enabled;
    }
}
