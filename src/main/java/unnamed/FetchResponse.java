package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface FetchResponse extends Closeable {
  /**
   * Indicating whether or not the response was delivered successfully.
   */
  boolean isSuccessful();

  /**
   * The message returned with the response. This may be null.
   */
  @Nullable String getMessage();

  /**
   * Content type of the incoming response. This may be null.
   */
  @Nullable String contentType();

  /**
   * Returns the response body as a stream.
   */
  @NonNull InputStream openStream() throws IOException;
}
