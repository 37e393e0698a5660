/*
 * Stores streamed content as files in a directory supplied by a FileSupplier and reads them back.
 * writeStream copies an input stream into a file named in the temporary form for its kind.
 * renameEntry rebuilds that same temporary name and moves the file to a path made by removing a
 * Strings2 substring from its absolute path. loadEntry searches the final names, JSON before ZIP,
 * and returns an open stream tagged with the kind. Every operation goes through ensureDirectory,
 * so the directory is checked and recreated if needed on each call.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCache {

    @NonNull
    private final FileSupplier directory;

    public FileCache(@NonNull FileSupplier directory) {
        this.directory = directory;
    }

    /**
     * 功能: 确保缓存目录存在 (如果该目录之前是一个文件则先删除该文件再创建目录, 如果目录不存在则创建目录)
     *
     * @return 缓存目录
     */
    private File ensureDirectory() {
        final File dir = this.directory.getFile();
        // A plain file at the directory path is deleted so mkdirs can create the directory. The
        // results of delete and mkdirs are ignored, so a failure only shows up later as an I/O
        // error on the files inside.
        if (dir.isFile()) {
            dir.delete();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 功能: 从缓存目录查找具有指定名称的文件
     *
     * @param fileName 文件名称
     * @return 具有指定名称的文件
     */
    @Nullable
    private File findFile(String fileName) {
        // JSON is checked first, so when both a JSON and a ZIP entry exist for the name, the JSON
        // file is returned.
        final File primary = new File(this.ensureDirectory(), FileCache.buildFileName(fileName, FileKind.JSON, false));
        if (primary.exists()) {
            return primary;
        }
        final File secondary = new File(this.ensureDirectory(), FileCache.buildFileName(fileName, FileKind.ZIP, false));
        if (secondary.exists()) {
            return secondary;
        }
        return null;
    }

    /**
     * 功能: 构建文件名称
     *
     * @param fileName 文件名称
     * @param kind     文件类型
     * @param isTemp   是临时文件吗?
     * @return 文件名称
     */
    private static String buildFileName(String fileName, FileKind kind, boolean isTemp) {
        // isTemp picks kind.getSuffix() for the name writers use and kind.extension for the name
        // lookups use. writeStream and renameEntry pass true, and findFile passes false.
        String name = fileName.replaceAll(Strings2.get(""), "");
        if (isTemp) {
            name += kind.getSuffix();
        } else {
            name += kind.extension;
        }
        return Strings2.get("") + name;
    }

    File writeStream(String fileName, InputStream inputStream, FileKind fileKind) throws IOException {
        String name = FileCache.buildFileName(fileName, fileKind, true);
        File temp = new File(ensureDirectory(), name);
        try {
            // The inner finally closes the output even if a read or write throws. The outer
            // finally always closes inputStream, so the caller gives up ownership of the stream it
            // passes in.
            OutputStream outputStream = new FileOutputStream(temp);
            try {
                byte[] bytes = new byte[1024];
                int read;
                while ((read = inputStream.read(bytes)) != -1) {
                    outputStream.write(bytes, 0, read);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return temp;
    }

    void renameEntry(String filePath, FileKind kind) {
        String name = FileCache.buildFileName(filePath, kind, true);
        File temp = new File(ensureDirectory(), name);
        String path = temp.getAbsolutePath().replace(Strings2.get(""), "");
        File file = new File(path);
        // renameTo reports failure only through its return value. Here that is logged at debug
        // level, and the method neither throws nor tells the caller.
        boolean success = temp.renameTo(file);
        Logger2.info(Strings2.get("") + file + Strings2.get(""));
        if (!success) {
            Logger2.debug(Strings2.get("") + temp.getAbsolutePath() + Strings2.get("") + file.getAbsolutePath() + Strings2.get(""));
        }
    }

    /**
     * Does disk I/O (file lookup and open), so it is meant to run off the main thread.
     */
    @Nullable
    @WorkerThread
    Pair<FileKind, InputStream> loadEntry(String filePath) {
        FileInputStream fis;
        File file;
        try {
            file = findFile(filePath);
            // Both a missing entry and a FileNotFoundException on open give null, so callers
            // cannot tell the two cases apart.
            if (null == file) {
                return null;
            }
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }

        FileKind type;
        // The kind comes from the ending of the path, not from which findFile branch matched.
        if (file.getAbsolutePath().endsWith(Strings2.get(""))) {
            type = FileKind.ZIP;
        } else {
            type = FileKind.JSON;
        }

        Logger2.info(Strings2.get("") + filePath + Strings2.get("") + file.getAbsolutePath());
        // The caller owns the returned stream and must close it.
        return new Pair<>(type, fis);
    }
}
