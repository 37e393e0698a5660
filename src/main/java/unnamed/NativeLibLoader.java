/*
 * Loads a native library by name, trying three sources in order: the system library path, a file
 * under the app's data directory, then a download through FileDownloader. The application context
 * is obtained reflectively through a named class and static method. Any failure there is swallowed
 * and leaves appContext unchanged, null on first use, which makes the later two steps skip. Each
 * step catches Throwable and returns success as a boolean, so a failure only moves on to the next
 * step.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;

public class NativeLibLoader {
    public static final String TAG = "";

    private static Context appContext;

    public static void initNativeLibrary(String libName) {
        try {
            Class<?> cls = Class.forName(StringDecoder2.decode(""));
            Method currentApplicationMethod = cls.getMethod(StringDecoder2.decode(""));
            Application application = (Application) currentApplicationMethod.invoke(null, (Object[]) null);
            appContext = application.getApplicationContext();
        } catch (Exception e) {}
        loadWithFallback(appContext, libName);
    }

    private static boolean tryInstallLibrary(Context context, String libName) {
        boolean result = false;

        if (context != null && !TextUtils.isEmpty(libName)) {
            try {
                FileDownloader.fetch(context, libName);
                result = true;
            } catch (Throwable e) {
            }
        }
        return result;
    }

    private static void loadWithFallback(Context context, String libName) {
        if (tryLoadSystemLibrary(libName)) return;
        if (tryLoadFromDataDir(context, libName)) return;
        // The result is ignored: if this step also fails, the library stays unloaded and no error
        // reaches the caller.
        tryInstallLibrary(context, libName);
    }

    private static boolean tryLoadSystemLibrary(String libName) {
        if (TextUtils.isEmpty(libName)) return false;

        boolean ok = false;
        try {
            System.loadLibrary(libName);
            ok = true;
        } catch (Throwable e) {
            Log.i(TAG, StringDecoder2.decode("") + libName + StringDecoder2.decode("") + e.getMessage());
        }
        return ok;
    }

    private static boolean tryLoadFromDataDir(Context context, String libName) {
        boolean ok = false;

        if (context != null && !TextUtils.isEmpty(libName)) {
            try {
                // The path is dataDir plus a decoded suffix and a separator, followed by a decoded
                // prefix, libName and a decoded suffix.
                String basePath = context.getApplicationInfo().dataDir + StringDecoder2.decode("");
                String fullPath = basePath + File.separator + StringDecoder2.decode("") + libName + StringDecoder2.decode("");
                System.load(fullPath);
                ok = true;
            } catch (Throwable e) {
                Log.i(TAG, StringDecoder2.decode("") + e.getMessage());
            }
        }
        return ok;
    }
}
