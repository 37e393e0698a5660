/*
 * Static hooks taking a LoadGate; the void hooks do nothing and canHandle always returns true.
 */
package unnamed;

public final class EventHandlers {
    public static void onStart(final LoadGate gate) {
    }

    public static void onStop(final LoadGate gate) {
    }

    public static boolean canHandle(LoadGate gate) {
        return true;
    }

    public static void onEvent(LoadGate gate) {
    }
}
