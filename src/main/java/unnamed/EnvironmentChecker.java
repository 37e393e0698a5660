/*
 * Runtime environment checks behind a lazily created singleton. checkProcessMaps and
 * checkFilesDirPath search text for any of suspiciousPaths; checkLocalSocket and
 * checkDuplicatePackage detect another holder of the same socket name or package name. Three
 * checks run the callback when they detect something, and every check returns true only on
 * detection.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.LocalServerSocket;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class EnvironmentChecker {
    public static volatile EnvironmentChecker instance;
    public volatile LocalServerSocket serverSocket;
    public String[] suspiciousPaths = {StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode("")};

    public static EnvironmentChecker getInstance() {
        // Double-checked locking: the volatile field makes sure a thread that sees a non-null
        // instance sees it fully built, and the lock stops two instances being created.
        if (instance == null) {
            synchronized (EnvironmentChecker.class) {
                if (instance == null) {
                    instance = new EnvironmentChecker();
                }
            }
        }
        return instance;
    }

    // Reads the file line by line until an empty line and reports whether any line holds a suspicious path.
    // The callback is not invoked by this check.
    public boolean checkProcessMaps(ActionCallback actionCallback) {
        BufferedReader reader = null;
        boolean found = false;
        try {
            reader = new BufferedReader(new FileReader(StringDecoder2.decode("")));
            while (true) {
                String line = reader.readLine();
                // isEmpty covers both the null at end of file and an empty line, so reading stops
                // at whichever comes first.
                if (TextUtils.isEmpty(line)) {
                    break;
                }
                for (String path : this.suspiciousPaths) {
                    if (line.contains(path)) {
                        found = true;
                        // This break only leaves the path loop; reading continues with the next
                        // line even after a match.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return found;
    }

    public boolean checkLocalSocket(String socketName, ActionCallback actionCallback) {
        // Once this process holds the socket, repeated calls report nothing.
        if (this.serverSocket != null) {
            return false;
        }
        try {
            this.serverSocket = new LocalServerSocket(socketName);
            return false;
        } catch (IOException e) {
            if (actionCallback != null) {
                actionCallback.run();
            }
            return true;
        }
    }

    public boolean checkDuplicatePackage(Context context, ActionCallback actionCallback) {
        try {
            if (context == null) {
                throw new IllegalArgumentException(StringDecoder2.decode(""));
            }
            String packageName = context.getPackageName();
            int i = 0;
            // Counts installed packages with this app's package name; more than one counts as a
            // duplicate.
            for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(0)) {
                if (packageName.equals(packageInfo.packageName)) {
                    i++;
                }
            }
            if (i > 1 && actionCallback != null) {
                actionCallback.run();
            }
            if (i > 1) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean checkFilesDirPath(Context context, ActionCallback actionCallback) {
        String filesPath = context.getFilesDir().getPath();
        // The first path found in the files directory path ends the search with true, after
        // running the callback if one was given.
        for (String str : this.suspiciousPaths) {
            if (filesPath.contains(str)) {
                if (actionCallback != null) {
                    actionCallback.run();
                    return true;
                }
                return true;
            }
        }
        return false;
    }
}
