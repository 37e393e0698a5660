/*
 * Each method makes exactly one java.io.File call: the length in bytes, a File built from a path
 * string, or an existence check.
 */
package unnamed;

import java.io.File;

/**
 * Thin wrapper around basic File operations.
 */
class FileHelper {
    public long length(File file) {
        return file.length();
    }

    public File fileAt(String path) {
        return new File(path);
    }

    public boolean exists(File file) {
        return file.exists();
    }
}
