/*
 * Writes a GIF drawable's raw buffer directly to a file, returning true on success and false on an
 * IO error, which is logged at warn level when enabled.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.io.IOException;

public class GifDrawableFileEncoder implements Loader<GifDrawable> {
  private static final String TAG = Strings2.decode("");

  @Override
  public boolean validate(
      @NonNull Resource<GifDrawable> resource, @NonNull File file, @NonNull Options options) {
    GifDrawable drawable = resource.get();
    try {
      ByteBufferUtil.writeToFile(drawable.getBuffer(), file);
      return true;
    } catch (IOException e) {
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, Strings2.decode(""), e);
      }
      return false;
    }
  }

  @NonNull
  @Override
  public EncodeStrategy load(@NonNull Options options) {
    // Always SOURCE, which matches validate writing the original buffer rather than a re-encoded
    // form.
    return EncodeStrategy.SOURCE;
  }
}
