// Stand-in for libpag's org.libpag.PAGFile (the real one decodes .pag files in native code, which
// cannot load on the JVM). It keeps the file's bytes; Load answers null when the file can't be read.
package org.libpag;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    private final String path;
    private final byte[] data;

    private PAGFile(String path, byte[] data) {
        this.path = path;
        this.data = data;
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        try (InputStream in = manager.open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new PAGFile(fileName, out.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }

    public String path() {
        return path;
    }

    public int size() {
        return data.length;
    }
}
