package unnamed;

/** A request an ApiService builds: method and path. */
public class ApiRequest<T> {
    private final String method;
    private final String path;

    public ApiRequest(String method, String path) {
        this.method = method;
        this.path = path;
    }

    public String getMethod() {
        return method;
    }

    public String getPath() {
        return path;
    }
}
