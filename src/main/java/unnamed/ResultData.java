package unnamed;

/** What a ResultCallback is handed: a result code and its message. */
public class ResultData {
    private final int code;
    private final String message;

    public ResultData(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
