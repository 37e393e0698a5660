/*
 * Writes a ByteBuffer to a file through ByteBufferUtil and reports the outcome as a boolean; the
 * options argument is never read.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes {@link ByteBuffer} data to a file.
 */
public class ByteBufferFileEncoder implements FileValidator<ByteBuffer> {

  private static final String TAG = StringDecoder2.decode("");

  @Override
  public boolean validate(@NonNull ByteBuffer data, @NonNull File file, @NonNull Options options) {
    boolean success;
    try {
      ByteBufferUtil.writeToFile(data, file);
      success = true;
    } catch (IOException e) {
      // An IOException is turned into false instead of being thrown, and it is logged only when
      // debug logging is enabled for TAG.
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, StringDecoder2.decode(""), e);
      }
      success = false;
    }
    return success;
  }
}
