/*
 * Copies an InputStream into a file through a pooled 64 KiB buffer and reports whether the copy
 * finished without an IOException.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes {@link InputStream InputStreams} to files.
 */
public class StreamFileWriter implements FileValidator<InputStream> {
  private static final String TAG = Strings2.decode("");
  private final ServiceRegistry byteArrayPool;

  public StreamFileWriter(ServiceRegistry byteArrayPool) {
    this.byteArrayPool = byteArrayPool;
  }
  @Override
public boolean validate(@NonNull InputStream data, @NonNull File file, @NonNull Options options) {
    OutputStream os = null;
    // The buffer is borrowed from the pool and must go back in the finally block on every path.
    byte[] buffer = byteArrayPool.findService(65536, byte[].class);
    boolean success = false;
    try {
      os = new FileOutputStream(file);
      int read;
      while ((read = data.read(buffer)) != -1) {
        os.write(buffer, 0, read);
      }
      // Closing inside the try makes a failure while closing count as failure; the second close in
      // finally then does nothing harmful.
      os.close();
      success = true;
    } catch (IOException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, Strings2.decode(""), e);
      }
    } finally {
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
          // Do nothing.
        }
      }
      // After this the buffer belongs to the pool again and must not be touched.
      byteArrayPool.register(buffer);
    }
    return success;
  }
}
