package unnamed;

/** Base of the classes that log (tag, then message parts) when debug logging is on. */
public abstract class AppLogger {
    public static final Companion Companion = new Companion();

    public boolean isDebug() {
        return AppLog2.isEnabled();
    }

    public void log(String... parts) {
        if (isDebug()) {
            AppLog2.debugMulti(parts);
        }
    }

    public static final class Companion {
        private static final AppLogger DEFAULT = new AppLogger() {
        };

        private Companion() {
        }

        public final AppLogger getInstance() {
            return DEFAULT;
        }
    }
}
