/*
 * Copies a native library out of the app's installed APK files. launch searches the base APK and
 * then each split APK, and within each APK tries the given ABIs in order. The first matching entry
 * is copied and the search stops. An APK that cannot be read is logged and skipped, and
 * MissingLibraryException is thrown only when no APK has the entry.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.extra.relinker.MissingLibraryException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Copies a native library out of the app's APK files (lib/ABI/name) into the library folder. */
final class DefaultLibraryInstaller implements FileDownloader.Launcher {

    @Override
    public void launch(Context context, String[] abis, String mappedLibraryName, File destination,
            NativeLibraryLoader instance) {
        for (String apk : apkPaths(context)) {
            try (ZipFile zip = new ZipFile(apk)) {
                for (String abi : abis) {
                    // The entry path joins lib, the ABI and the library name with
                    // File.separatorChar, for example lib/arm64-v8a/libfoo.so, since the separator
                    // is a forward slash on Android.
                    ZipEntry entry = zip.getEntry("lib" + File.separatorChar + abi + File.separatorChar + mappedLibraryName);
                    if (entry != null) {
                        copy(zip, entry, destination);
                        instance.logMessage("Extracted " + entry.getName() + " from " + apk);
                        return;
                    }
                }
            } catch (IOException e) {
                instance.logMessage("Cannot read " + apk + ": " + e);
            }
        }
        throw new MissingLibraryException("No " + mappedLibraryName + " in the app's APK files");
    }

    private static List<String> apkPaths(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        List<String> paths = new ArrayList<>();
        if (info.sourceDir != null) {
            paths.add(info.sourceDir);
        }
        if (info.splitSourceDirs != null) {
            for (String split : info.splitSourceDirs) {
                paths.add(split);
            }
        }
        return paths;
    }

    private static void copy(ZipFile zip, ZipEntry entry, File destination) throws IOException {
        File parent = destination.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // Overwrites any existing destination file. Both streams close even if a read or write
        // fails, and the IOException then reaches launch's catch, which logs it and moves on to
        // the next APK.
        try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        // ownerOnly false makes the extracted file readable and executable for all users, not just
        // the owner.
        destination.setReadable(true, false);
        destination.setExecutable(true, false);
    }
}
