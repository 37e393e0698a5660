/*
 * Sets an ImageView's image from a URI, choosing the source by scheme: a resource id carried in
 * the host, a network download, or a local file decode. Network and file work is posted to
 * TaskDispatcher. Each result is applied only while the view is still reachable through a weak
 * reference, so pending work never keeps the view alive.
 */
package sg.bigo.ads.common.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.BitmapUtils;
import sg.bigo.ads.common.utils.ResourceHelper;

import unnamed.StringDecoder2;

public final class ImageLoader {

    public final List<WeakReference<ImageCallback>> pendingLoaders = new ArrayList<>();

    /**
     * Every load writes into this view. The constructor turns on adjustViewBounds so the view
     * keeps the image's aspect ratio.
     */
    private final ImageView target;

    public ImageLoader(ImageView target) {
        this.target = target;
        target.setAdjustViewBounds(true);
    }

    /**
     * The host must be a decimal integer, so "123" gives resource id 123. A non-numeric or null
     * host throws NumberFormatException and leaves the image unchanged.
     */
    private void setResourceImage(String resId) {
        int i;
        try {
            i = Integer.parseInt(resId);
        } catch (NumberFormatException ignored) {
            return;
        }
        target.setImageDrawable(ResourceHelper.getDrawable2(target.getContext(), i));
    }

    private void loadBitmap(String path) {
        final WeakReference<ImageView> ref = new WeakReference<>(target);
        TaskDispatcher.post(3, new Runnable() {
            @Override public final void run() {
                final Bitmap bitmap = BitmapUtils.decodeFile(path);
                // A failed decode leaves the current image as it was.
                if (bitmap == null) {
                    return;
                }
                // Decoding runs off the main thread, but setImageBitmap has to run on the main
                // thread.
                TaskDispatcher.runOnMain(new Runnable() {
                    @Override public final void run() {
                        ImageView imageView = ref.get();
                        if (imageView != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private void loadFromNetwork(final String url, final boolean useMemCache) {
        WeakReference<ImageView> ref = new WeakReference<>(target);
        TaskDispatcher.post(3, new Runnable() {
            @Override
            public final void run() {
                ImageDownloader.download(
                        url, useMemCache,
                        new ImageCallback() {

                            // A collected view or a null drawable leaves the image unchanged.
                            @Override
                            public final void onImageLoaded(Drawable drawable) {
                                ImageView imageView = ref.get();
                                if (imageView != null && drawable != null) {
                                    imageView.setImageDrawable(drawable);
                                }
                            }
                        });
            }
        });
    }

    public final void load(String url, final boolean useMemCache) {
        // A null or empty url does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // The scheme check ignores case. A URI with no scheme gives null, which matches no branch,
        // so nothing is loaded; unknown schemes are ignored in the same way.
        if (StringDecoder2.decode("").equalsIgnoreCase(scheme)) {
            setResourceImage(uri.getHost());
        } else if (StringDecoder2.decode("").equalsIgnoreCase(scheme) || StringDecoder2.decode("").equalsIgnoreCase(scheme)) {
            loadFromNetwork(url, useMemCache);
        } else if (StringDecoder2.decode("").equalsIgnoreCase(scheme)) {
            // Only the path is passed on, so any host part of the URI is dropped.
            loadBitmap(uri.getPath());
        }
    }
}
