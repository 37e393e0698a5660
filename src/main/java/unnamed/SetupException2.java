package unnamed;

/** A fault in an animation document: a value of the wrong kind or malformed JSON. */
public class SetupException2 extends RuntimeException {
    public SetupException2(String message, Throwable cause) {
        super(message, cause);
    }

    public SetupException2(String message) {
        super(message);
    }
}
