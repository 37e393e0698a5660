/*
 * Declares how GET and POST requests are built for a path and how a request's details are logged.
 */
package unnamed;

public interface ApiService {
  ApiRequest buildGetRequest(String path);

  ApiRequest buildPostRequest(String path);

  void logRequest(final LogLevel level, final String tag, final int statusCode, final String method, final String path);
}
