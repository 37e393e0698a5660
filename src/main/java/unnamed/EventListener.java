package unnamed;

/**
 * Told by PlaybackPrefs when the token or cash balance changes: onProgress(coin type, before,
 * after, time) on each change, onStart(coin type, time) when the change is to be shown.
 */
public interface EventListener {
    default void onProgress(int coinType, int before, int after, long time) {
    }

    default void onStart(int coinType, long time) {
    }

    /** The interface's default bodies, for implementors that call them explicitly. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onProgress(EventListener listener, int coinType, int before, int after, long time) {
        }

        public static void onStart(EventListener listener, int coinType, long time) {
        }

        public static void dispatchProgress(EventListener listener, int coinType, int before, int after, long time) {
        }

        public static void dispatchStart(EventListener listener, int coinType, long time) {
        }
    }

    final class Defaults {
        private Defaults() {
        }

        public static void dispatchProgress(EventListener listener, int coinType, int before, int after, long time) {
        }

        public static void dispatchStart(EventListener listener, int coinType, long time) {
        }
    }
}
