package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a stream into text and writes text into a file. */
public final class FileCopier {

    private FileCopier() {
    }

    /** The whole stream as text in the given charset (UTF-8 when none is given); closes the stream. */
    public static String readAll(InputStream stream, String charset) throws IOException {
        if (stream == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return TextUtils.isEmpty(charset) ? out.toString(StandardCharsets.UTF_8.name()) : out.toString(charset);
        } finally {
            stream.close();
        }
    }

    /** Writes the text into the file at path, replacing what it held; false when it can't. */
    public static boolean copy(String text, String path) {
        if (text == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
