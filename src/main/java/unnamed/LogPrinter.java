package unnamed;

/** Prints one log line (LogcatLogger prints to logcat). */
public interface LogPrinter {
    void print(String log);
}
