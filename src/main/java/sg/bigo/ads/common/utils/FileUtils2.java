package sg.bigo.ads.common.utils;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import sg.bigo.ads.common.log.AdLogger;
import unnamed.StringDecoder2;

public final class FileUtils2 {

    public static File getBackupFile(File filePath) {
        return new File(filePath.getPath() + StringDecoder2.decode(""));
    }

    public static byte[] readFileBytes(File file) {
        // A leftover backup file replaces the current file before reading.
        File backupFile = getBackupFile(file);
        if (backupFile.exists()) {
            file.delete();
            backupFile.renameTo(file);
        }
        if (!file.exists()) {
            return null;
        }
        FileInputStream inputStream = null;
        try {
            int length = (int) file.length();
            if (length != 0) {
                inputStream = new FileInputStream(file);
                byte[] bytes = new byte[length];
                int read = inputStream.read(bytes);
                if (read == length) {
                    return bytes;
                }
                closeQuietly(inputStream);
            }
            // Unknown size or a short read: read the file in chunks instead.
            AdLogger.print(0, 3, StringDecoder2.decode(""),
                    new StringBuilder(StringDecoder2.decode("")).append(length)
                            .append(StringDecoder2.decode("")).append(file.getName()).toString());
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            byte[] bytes = outputStream.toByteArray();
            AdLogger.print(0, 3, StringDecoder2.decode(""),
                    new StringBuilder(StringDecoder2.decode("")).append(bytes.length)
                            .append(StringDecoder2.decode("")).append(file.getName()).toString());
            if (bytes.length == 0) {
                AdLogger.log(0, StringDecoder2.decode(""),
                        new StringBuilder(StringDecoder2.decode("")).append(file.getName())
                                .append(StringDecoder2.decode("")).toString());
                throw new Exception(new StringBuilder(StringDecoder2.decode("")).append(file.getName())
                        .append(StringDecoder2.decode("")).toString());
            }
            return bytes;
        } catch (Exception e) {
            AdLogger.log(0, StringDecoder2.decode(""),
                    new StringBuilder(StringDecoder2.decode("")).append(file.getPath())
                            .append(StringDecoder2.decode("")).toString());
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    AdLogger.warn(StringDecoder2.decode(""),
                            new StringBuilder(StringDecoder2.decode("")).append(file.getPath())
                                    .append(StringDecoder2.decode("")).toString());
                }
            }
        }
    }

    @NonNull
    public static String readToString(InputStream inputStream) {
        String result = "";
        if (inputStream == null) {
            return "";
        }
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    outputStream.write(buffer, 0, read);
                } else {
                    result = outputStream.toString();
                    break;
                }
            }
        } catch (IOException e) {
            // A read failure yields an empty string.
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
        return result;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception unused) {
        }
    }
}
