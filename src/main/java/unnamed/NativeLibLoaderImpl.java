/*
 * Loads native libraries for FileDownloader.Storage: listNames gives the device ABIs, lookup and
 * read convert between library names and file names, and delete and save load a library by path or
 * by short name.
 */
package unnamed;

import android.os.Build;

/**
 * SO loader util
 */
final class NativeLibLoaderImpl implements FileDownloader.Storage {

    @Override
    public String[] listNames() {
        // Prefers the full ABI list; the older single fields are the fallback.
        if (Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS;
        }
        if (!CharSequenceUtils.isNullOrEmpty(Build.CPU_ABI2)) {
            return new String[] {Build.CPU_ABI, Build.CPU_ABI2};
        }
        return new String[] {Build.CPU_ABI};
    }

    @Override
    public void delete(String libFilePath) {
        System.load(libFilePath);
    }

    @Override
    public String read(String libName) {
        // Strips three characters from each end, so "libfoo.so" becomes "foo".
        return libName.substring(3, libName.length() - 3);
    }

    @Override
    public String lookup(String libName) {
        if (libName.startsWith(Strings2.text("JyUg")) && libName.endsWith(Strings2.text("ZT8t")))
            return libName;
        return System.mapLibraryName(libName);
    }

    @Override
    public void save(String libFileName) {
        System.loadLibrary(libFileName);
    }
}
