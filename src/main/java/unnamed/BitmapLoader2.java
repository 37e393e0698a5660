/*
 * Returns bitmaps by id from a map of ImageAsset entries and stores each decoded result back into
 * its asset. getBitmap first tries the asset's stored bitmap, then the injected BitmapLoader.
 * Failing both, it decodes either Base64 data embedded in the file name or an asset file under
 * imagesFolder. All writes through cacheBitmap hold a lock shared by every instance. A callback
 * that is not a View leaves no context and an empty private map.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class BitmapLoader2 {

    private final String imagesFolder;
    @Nullable
    private BitmapLoader bitmapDecoder;
    private final Map<String, ImageAsset> bitmapCache;
    private final Context context;

    private static final Object bitmapLock = new Object();

    public BitmapLoader2(final Drawable.Callback callback, final String basePath, final BitmapLoader bitmapDecoder, final Map<String, ImageAsset> bitmaps) {
        // Ensures a trailing slash, so "images" becomes "images/". An empty or null path stays as
        // given.
        if (!TextUtils.isEmpty(basePath) && basePath.charAt(basePath.length() - 1) != '/') {
            this.imagesFolder = basePath + "/";
        }
        else {
            this.imagesFolder = basePath;
        }
        // A non-View callback gives an empty map, so getBitmap returns null for every id, and no
        // decoder is set.
        if (!(callback instanceof View)) {
            Logger2.debug((StringDecoder.decode("")));
            this.context = null;
            this.bitmapCache = new HashMap<>();
            return;
        }
        this.context = ((View)callback).getContext();
        this.bitmapCache = bitmaps;
        this.setBitmapDecoder(bitmapDecoder);
    }

    /**
     * The id must already be in the map. Returning the bitmap lets callers cache and return in one
     * expression.
     */
    private Bitmap cacheBitmap(final String id, @Nullable final Bitmap bitmap) {
        synchronized (BitmapLoader2.bitmapLock) {
            this.bitmapCache.get(id).setBitmap(bitmap);
            return bitmap;
        }
    }

    public void setBitmapDecoder(@Nullable final BitmapLoader bitmapDecoder) {
        this.bitmapDecoder = bitmapDecoder;
    }

    @Nullable
    public Bitmap replaceBitmap(final String id, @Nullable final Bitmap bitmap) {
        if (bitmap == null) {
            final ImageAsset imageAsset = this.bitmapCache.get(id);
            final Bitmap bitmap2 = imageAsset.getBitmap();
            imageAsset.setBitmap(null);
            return bitmap2;
        }
        final Bitmap bitmap3 = this.bitmapCache.get(id).getBitmap();
        this.cacheBitmap(id, bitmap);
        return bitmap3;
    }

    public boolean isContextEqual(final Context obj) {
        // Two null contexts count as equal. Otherwise the stored context must be non-null and
        // equal to the argument.
        return (obj == null && this.context == null) || (this.context != null && this.context.equals(obj));
    }

    @Nullable
    public Bitmap getBitmap(final String s) {
        final ImageAsset imageAsset = this.bitmapCache.get(s);
        if (imageAsset == null) {
            return null;
        }
        final Bitmap bitmap = imageAsset.getBitmap();
        if (bitmap != null) {
            return bitmap;
        }
        // A decoder, when set, takes precedence over the file name. A null result is returned but
        // not cached.
        if (this.bitmapDecoder != null) {
            final Bitmap load = this.bitmapDecoder.load(imageAsset);
            if (load != null) {
                this.cacheBitmap(s, load);
            }
            return load;
        }
        final String fileName = imageAsset.getFileName();
        final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inScaled = true;
        bitmapOptions.inDensity = 160;
        InputStream open;
        Bitmap load2;
        // File names that pass both decoded-string checks are treated as inline data. Everything
        // after the first comma (char 44) is Base64-decoded.
        if (fileName.startsWith(StringDecoder.decode("")) && fileName.indexOf(StringDecoder.decode("")) > 0) {
            byte[] decode;
            try {
                decode = Base64.decode(fileName.substring(fileName.indexOf(44) + 1), 0);
            }
            catch (IllegalArgumentException ex) {
                Logger2.error((StringDecoder.decode("")), ex);
                return null;
            }
            // The decoded result is cached as-is, even if null.
            return this.cacheBitmap(s, BitmapFactory.decodeByteArray(decode, 0, decode.length, bitmapOptions));
        }
        try {
            // An empty folder throws IllegalStateException. The catch below handles only
            // IOException, so this exception reaches the caller.
            if (TextUtils.isEmpty(this.imagesFolder)) {
                throw new IllegalStateException((StringDecoder.decode("")));
            }
            open = this.context.getAssets().open(this.imagesFolder + fileName);
            try {
                load2 = BitmapFactory.decodeStream(open, null, bitmapOptions);
            }
            catch (IllegalArgumentException ex2) {
                Logger2.error((StringDecoder.decode("")), ex2);
                return null;
            }
        }
        catch (IOException ex3) {
            Logger2.error((StringDecoder.decode("")), ex3);
            return null;
        }
        // The asset bitmap is adjusted from the asset's density to its target density before
        // caching.
        return this.cacheBitmap(s, DensityHelper.applyDensity(load2, imageAsset.getDensity(), imageAsset.getTargetDensity()));
    }
}
