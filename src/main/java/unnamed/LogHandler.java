package unnamed;

/** Where {@link Logger2} sends its messages. */
public interface LogHandler {
    void debug(String message);

    void info(String message);

    void warning(String message, Throwable t);

    void error(String message, Throwable t);
}
