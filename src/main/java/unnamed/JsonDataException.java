package unnamed;

/** A fault in an animation document: a value of the wrong kind or malformed JSON. */
public class JsonDataException extends RuntimeException {
    public JsonDataException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonDataException(String message) {
        super(message);
    }
}
