/*
 * Opens an HttpURLConnection to a URL string, sets its request method from a decoded string,
 * connects, and wraps the open connection in an HttpUrlResponse; bad URLs and connection failures
 * surface as IOException.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnectionFactory implements ContentLoader {

  @Override
  @NonNull
  public FetchResponse load(@NonNull String url) throws IOException {
    URL u = new URL(url);
    HttpURLConnection connection = (HttpURLConnection)u.openConnection();
    connection.setRequestMethod(Strings2.decode("DAkW"));
    connection.connect();
    return new HttpUrlResponse(connection);
  }

}
