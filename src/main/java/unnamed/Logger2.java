/*
 * Forwards static error, warning, debug and info calls to a single LogHandler, which starts as a
 * DefaultLogHandler. Callers can log without holding a handler.
 */
package unnamed;

public class Logger2 {
    private static LogHandler delegate = new DefaultLogHandler();

    public static void error(String logMsg, Throwable t) {
        delegate.error(logMsg, t);
    }

    public static void debug(String logMsg) {
        delegate.debug(logMsg);
    }

    public static void warning(String logMsg, Throwable t) {
        delegate.warning(logMsg, t);
    }

    public static void info(String logMsg) {
        delegate.info(logMsg);
    }
}
