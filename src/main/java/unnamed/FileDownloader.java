/*
 * Declares the callback, storage and launcher contracts used around NativeLibraryLoader; no loader
 * is shared between calls, since each fetch builds its own.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Static entry points that hand the work to a new NativeLibraryLoader.
 */
public class FileDownloader {

    public interface ValueCallback {
        void onValue(String value);
    }

    public interface Callback {
        void onSuccess();

        void onFail(Throwable ex);
    }

    /**
     * Storage operations are keyed by file name, and listNames returns the names as an array.
     */
    public interface Storage {
        void delete(String fileName);
        String[] listNames();
        void save(String fileName);
        String read(String fileName);
        String lookup(String fileName);
    }

    public interface Launcher {
        void launch(
                Context context,
                String[] values,
                String name,
                File file,
                NativeLibraryLoader downloader);
    }

    public static void fetchWithCallback(Context context, String fileName, String fileType, Callback callback) {
        NativeLibraryLoader downloader = new NativeLibraryLoader();
        downloader.load(context, fileName, fileType, callback);
    }

    /**
     * Passes null for both file type and callback, so the caller gets no success or failure notice
     * from this path.
     */
    public static void fetch(Context context, String fileName) {
        fetchWithCallback(context, fileName, null, null);
    }
}
