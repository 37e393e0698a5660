/*
 * Fetches an image by URL and hands a decoded Bitmap to an ImageCallback on the main thread. When
 * asked, download first checks a process-wide LRU memory cache. On a miss it posts work through
 * TaskDispatcher that sends a blocking request through NetClient, copies the body into a file
 * under CacheDirs, decodes it and may cache the bitmap. Success and failure both go through
 * deliver or fail, which post to the main thread, so callbacks never run on the worker.
 */
package sg.bigo.ads.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import sg.bigo.ads.common.CacheDirs;
import sg.bigo.ads.common.lifecycle.AppContext;
import sg.bigo.ads.common.net.NetClient;
import sg.bigo.ads.common.net.NetResult;
import sg.bigo.ads.common.net.request.HttpRequest;
import sg.bigo.ads.common.net.request.TextBody;
import sg.bigo.ads.common.net.response.HttpStreamResponse;
import sg.bigo.ads.common.thread.TaskDispatcher;

/**
 * Downloads an ad image into the SDK's files, decodes it and hands it to the callback on the
 * main thread; with the memory cache on, an image decoded before is handed at once.
 */
public final class ImageDownloader {
    /**
     * LruCache with default sizing counts entries, so at most 16 bitmaps are held whatever their
     * byte size, and the least recently used one is evicted first.
     */
    private static final LruCache<String, Bitmap> MEMORY = new LruCache<>(16);

    private ImageDownloader() {
    }

    public static void download(final String url, final boolean useMemCache, final ImageCallback callback) {
        if (useMemCache) {
            Bitmap cached = MEMORY.get(url);
            if (cached != null) {
                // A cache hit has no file, so the LoadedResource handed over has a null filePath.
                deliver(url, null, cached, callback);
                return;
            }
        }
        TaskDispatcher.post(1, new Runnable() {
            @Override
            public void run() {
                NetResult result = NetClient.execute(new HttpRequest<>(new TextBody(url)));
                // Anything other than a stream response ends here, including no response at all;
                // code 0 and "no image" are used when NetClient recorded no error.
                if (!(result.response instanceof HttpStreamResponse)) {
                    fail(callback, result.error == null ? 0 : result.error.code,
                            result.error == null ? "no image" : String.valueOf(result.error.getMessage()), url);
                    return;
                }
                // The name comes from the URL's hashCode in hex, so the same URL always maps to
                // the same file, and a later download writes over it.
                File file = new File(CacheDirs.getDir(), "img_" + Integer.toHexString(url.hashCode()));
                try (InputStream in = ((HttpStreamResponse) result.response).stream;
                     FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // read returns -1 at the end of the stream; this loop also stops on a 0-byte
                    // read.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    fail(callback, 1, String.valueOf(e), url);
                    return;
                } finally {
                    // Runs after both the copy and the failing return, closing the connection that
                    // the blocking NetClient.execute left open for streaming.
                    result.response.rawResponse.close();
                }
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                if (bitmap == null) {
                    // Codes tell the failures apart: 1 when the copy throws, 2 when the file does
                    // not decode.
                    fail(callback, 2, "not an image", url);
                    return;
                }
                if (useMemCache) {
                    MEMORY.put(url, bitmap);
                }
                deliver(url, file.getPath(), bitmap, callback);
            }
        });
    }

    /** Shows the image at url in the view once it is downloaded; an empty url leaves the view as it is. */
    public static void downloadInto(String url, final ImageView view) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        download(url, true, new ImageCallback() {
            @Override
            public void onImageLoaded(Drawable drawable) {
                view.setImageDrawable(drawable);
            }
        });
    }

    private static void deliver(final String url, final String path, final Bitmap bitmap, final ImageCallback callback) {
        TaskDispatcher.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onLoadSuccess(bitmap, new LoadedResource(url, path, null));
                // onLoadSuccess runs before onImageLoaded; the drawable uses the app context's
                // resources, so AppContext must have been set first.
                callback.onImageLoaded(new BitmapDrawable(AppContext.context.getResources(), bitmap));
            }
        });
    }

    private static void fail(final ImageCallback callback, final int code, final String message, final String detail) {
        TaskDispatcher.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onLoadFailed(code, message, detail);
            }
        });
    }
}
