/*
 * Works out the app's storage root under the files directory, keeps it in a static field and
 * creates it on disk when needed. Every other path here is built from that root by appending
 * decoded subdirectory names.
 */
package sg.bigo.ads.common;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;

import sg.bigo.ads.common.lifecycle.AppContext;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.StringUtils;

import unnamed.StringDecoder2;

public final class CacheDirs {
    public static String dirPath = "";

    public static String getDir() {
        // On the main thread, a path already cached is returned without touching the disk. The
        // first call, and every call off the main thread, also checks that the directory exists
        // and creates it with mkdirs if it is missing.
        if (TaskDispatcher.isMainThread() && !StringUtils.isEmpty((CharSequence) dirPath)) {
            return dirPath;
        }
        if (StringUtils.isEmpty((CharSequence) dirPath)) {
            dirPath = AppContext.context.getFilesDir() + File.separator + StringDecoder2.decode("");
        }
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dirPath;
    }

    public static boolean isCurrent(String path) {
        // True only for a non-null path equal to the value getStorageDir gives now. Each call
        // builds that path again through getDir.
        return path != null && path.equals(getStorageDir());
    }

    public static String getStorageDir() {
        return getBaseDir() + File.separator + StringDecoder2.decode("");
    }

    @Nullable
    public static String getFilePath(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // A null or empty name gives null. Otherwise the result is a decoded prefix, then the
        // cache subdirectory, a separator and the name.
        return new StringBuilder(StringDecoder2.decode("")).append(getCacheSubDir()).append(File.separator).append(name).toString();
    }

    public static String getCacheSubDir() {
        return getBaseDir() + File.separator + StringDecoder2.decode("");
    }

    public static String getPrimarySubDir() {
        return getDir() + File.separator + StringDecoder2.decode("");
    }

    public static String getSecondarySubDir() {
        return getDir() + File.separator + StringDecoder2.decode("");
    }

    public static String getTertiarySubDir() {
        return getDir() + File.separator + StringDecoder2.decode("");
    }

    /**
     * Every derived path goes through getDir, so building one also makes sure the root directory
     * exists. The subdirectories themselves are never created here.
     */
    private static String getBaseDir() {
        return getDir() + File.separator + StringDecoder2.decode("");
    }
}
