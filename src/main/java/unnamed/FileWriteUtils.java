/*
 * Writes a string to a file, optionally converting it to hex first. It creates the directory when
 * needed, replaces any existing file content, and reports whether the write finished.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileWriteUtils {
    private static int getVersion() {
        return 1;
    }

    /**
     * Returns false without touching the disk when dirPath, fileName or content is null or empty;
     * exceptions raised while writing are printed and also give false.
     */
    public static boolean writeFile(String dirPath, String fileName, String content, boolean isNeedHexadecimal) {
        boolean isSuccess = false;

        try {
            getVersion();
            if (!TextUtils.isEmpty(dirPath) && !TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(content)) {
                String errorMsg = isNeedHexadecimal ? HexCodec.stringToHex(content) : content;
                File file = new File(dirPath);
                if (!file.exists()) {
                    file.mkdirs();
                }

                // The path is plain string concatenation, so dirPath must end with a separator;
                // for example "/data/x" with "log.txt" gives "/data/xlog.txt".
                file = new File(dirPath + fileName);
                FileOutputStream fos = null;

                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }

                    // append is false, so any existing file content is truncated and replaced.
                    fos = new FileOutputStream(file, false);
                    // The bytes use the charset name that StringDecoder returns; an unsupported
                    // name throws an exception, which is caught below, and the method returns
                    // false.
                    fos.write(errorMsg.getBytes(StringDecoder.decode(Strings2.decode(""))));
                    isSuccess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // A failure in flush or close is only printed and does not reset isSuccess.
                    try {
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }

                }
            }

            return isSuccess;
        } catch (Throwable t) {
            throw t;
        }
    }


}
