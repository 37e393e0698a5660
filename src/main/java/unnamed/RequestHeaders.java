package unnamed;

import java.util.Map;

/** The HTTP headers sent with an image request. */
public interface RequestHeaders {
    /** The default headers (a User-Agent). */
    RequestHeaders DEFAULT = new LazyHeaders.Builder().build();

    Map<String, String> getHeaders();
}
