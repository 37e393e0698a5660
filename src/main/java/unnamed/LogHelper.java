package unnamed;

/** Log of the splash ad manager: debug builds only. */
public final class LogHelper {
    public static final Companion Companion = new Companion();

    private LogHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void log(String tag, String message) {
            Storage.INSTANCE.logDebug(tag, message);
        }
    }
}
