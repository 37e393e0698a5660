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
}
