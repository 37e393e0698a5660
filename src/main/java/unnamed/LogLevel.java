package unnamed;

/** How loudly an ApiService request is logged. */
public enum LogLevel {
    NONE, BASIC, HEADERS, BODY
}
