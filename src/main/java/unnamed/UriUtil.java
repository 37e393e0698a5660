package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

/** Tells which uris the media store serves. */
public final class UriUtil {
    private UriUtil() {
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null
                && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    /** True for a size the media store has a thumbnail of (at most 512 x 384, not the original size). */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }
}
