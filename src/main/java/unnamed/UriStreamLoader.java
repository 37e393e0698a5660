/*
 * Plugs into an image-loading pipeline as a ModelLoader. handles accepts only URIs that UriUtil
 * treats as media-store URIs, and buildLoadData pairs a URI-based cache key with a
 * ContactPhotoStreamFetcher that reads through the content resolver.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * Loads {@link InputStream}s from {@link Uri}s.
 */
public class UriStreamLoader implements ModelLoader<Uri, InputStream> {
  private final Context context;

  public UriStreamLoader(Context context) {
    // Keeps the application context, so the loader does not hold on to a shorter-lived context
    // passed in.
    this.context = context.getApplicationContext();
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    return UriUtil.isMediaStoreUri(uri);
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height,
      @NonNull Options options) {
    // Returns null when UriUtil rejects the size; the key holds only the URI, so requests at
    // different sizes share it.
    if (UriUtil.isValidSize(width, height)) {
      return new ModelLoader.LoadData<>(new ObjectKey(uri), new ContactPhotoStreamFetcher(context.getContentResolver(), uri));
    }
    return null;
  }

  /**
   * Factory for loading {@link InputStream}s from {@link Uri}s.
   */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
    private final Context context;

    public Factory(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiFactory) {
      return new UriStreamLoader(context);
    }
  }
}
