/*
 * Static file helpers: size lookups scaled to larger units by right shifts, existence checks,
 * creating files together with missing parent directories, recursive deletion, and reading whole
 * files or streams into memory. readFileBytes uses getBackupFile to restore a backup copy before
 * reading. Many methods swallow I/O errors and report them as a boolean, an empty string, null or
 * zero instead of throwing.
 */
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

public final class FileUtils {

  /**
   * Returns 0 when the path does not exist. For example, a 5,000,000-byte file with unit 3 gives
   * 5000000 >> 20 = 4.
   */
  public static long getFileSizeInUnit(String filePath, int unit) {
    File file = new File(filePath);
    return file.exists() ? shiftToUnit(file.length(), unit) : 0L;
  }

  /**
   * Returns true when the file is null or already absent, so "nothing to delete" counts as
   * success. Otherwise it returns File.delete()'s result.
   */
  public static boolean deleteFile(File filePath) {
    if (filePath != null && filePath.exists()) {
      return filePath.delete();
    }

    return true;
  }

  /**
   * Units 2, 3 and 4 become shifts of 10, 20 and 30 bits (powers of 1024). Any other unit leaves
   * the byte count unchanged. The shift truncates: 1536 bytes with unit 2 gives 1.
   */
  public static long shiftToUnit(long rawStorage, int unit) {
    int bits;
    switch (unit) {
      default:
        bits = 0;
        break;
      case 2:
        bits = 10;
        break;
      case 3:
        bits = 20;
        break;
      case 4:
        bits = 30;
        break;
    }

    rawStorage = rawStorage >> bits;
    return rawStorage;
  }

  /**
   * Treats its argument as a file path. Returns true only when the first bytes read contain both
   * marker strings. A missing or unreadable file is logged and gives false.
   */
  public static boolean isMarkedFile(String packageName) {
    File file = new File(packageName);
    FileInputStream fis = null;
    boolean isSensor = false;
    try {
      fis = new FileInputStream(file);
      byte[] buffer = new byte[1024];
      // A single read may return fewer than 1024 bytes, and the unfilled tail of the buffer stays
      // zero. The markers are therefore matched only within what this one read returned.
      fis.read(buffer);
      String temp = new String(buffer);
      if (temp.contains(StringDecoder2.decode("")) && temp.contains(StringDecoder2.decode(""))) {
        AdLogger.print(0, 3, StringDecoder2.decode(""),
            StringDecoder2.decode(""));
        isSensor = true;
      }
    } catch (Exception ex) {
      AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode("")
          + file.getPath() + StringDecoder2.decode("") + ex.getMessage());
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException ignored) {
        }
      }
    }
    return isSensor;
  }

  /**
   * Creates dirPath with its parents when missing, then the file inside it. Returns true when the
   * file already exists or was created. Returns false when either step fails or an IOException is
   * thrown.
   */
  public static boolean createFileIfMissing(String dirPath, String filename) {
    File dir = new File(dirPath);
    File file = new File(dirPath, filename);
    boolean result = false;
    try {
      if (!dir.exists()) {
        result = dir.mkdirs();
      } else {
        result = true;
      }

      if (!file.exists() && result) {
        result = file.createNewFile();
      }
      return result;
    } catch (IOException ignored) {
    }
    return false;
  }

  /**
   * Children are deleted depth-first before the directory itself, because File.delete() fails on a
   * non-empty directory. Failed deletions are not reported, so some entries can remain.
   */
  public static void deleteRecursively(@NonNull File file) {
    if (file.isDirectory()) {
      for (File child : file.listFiles()) {
        if (child != null) {
          if (child.isDirectory()) {
            deleteRecursively(child);
          } else {
            deleteFile(child);
          }
        }
      }
    }

    deleteFile(file);
  }

  /**
   * Empty or null paths return false without touching the file system.
   */
  public static boolean exists2(String dirPath) {
    return StringUtils.isEmpty(dirPath) ? false : (new File(dirPath)).exists();
  }

  public static boolean existsInDir(String dirPath, String filename) {
    return !StringUtils.isEmpty(dirPath) && !StringUtils.isEmpty(filename) ? (new File(dirPath, filename)).exists() : false;
  }

  public static String withSuffix(String filename) {
    return filename + StringDecoder2.decode("");
  }

  /**
   * Only updates the modification time of an existing file, and never creates it. Empty arguments
   * or a missing file do nothing.
   */
  public static void touchFile(String dirPath, String filename) {
    if (!StringUtils.isEmpty(dirPath) && !StringUtils.isEmpty(filename)) {
      File file = new File(dirPath, filename);
      if (file.exists()) {
        file.setLastModified(System.currentTimeMillis());
      }

    }
  }

  /**
   * Same steps as createFileIfMissing, but takes the file and derives the directory from its
   * parent.
   */
  public static boolean createFileWithParents(File file) {
    boolean result = false;
    try {
      File dir = file.getParentFile();
      if (!dir.exists()) {
        result = dir.mkdirs();
      } else {
        result = true;
      }

      if (!file.exists() && result) {
        result = file.createNewFile();
      }

      return result;
    } catch (IOException ignored) {
      return false;
    }
  }

  public static String withExtension(String path) {
    return path + StringDecoder2.decode("");
  }

  /**
   * Appends a fixed suffix to the full path. readFileBytes relies on this same name to find a
   * leftover backup.
   */
  public static File getBackupFile(File filePath) {
    return new File(filePath.getPath() + StringDecoder2.decode(""));
  }

  /**
   * Returns the whole file contents, or null when the file is missing, empty or unreadable.
   */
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
      // A reported length of 0 skips the direct read and falls through to the chunked read, which
      // decides whether the file is really empty.
      if (length != 0) {
        inputStream = new FileInputStream(file);
        byte[] bytes = new byte[length];
        int read = inputStream.read(bytes);
        // One read() call is not guaranteed to fill the array. A short read closes this stream,
        // and the file is read again from the start below.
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
      // An empty result is turned into an exception so the catch block logs it and returns null,
      // the same as for a read failure.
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

  /**
   * Reads to the end of the stream and decodes the bytes with the platform default charset.
   * Returns an empty string for a null stream or on an IOException. The input stream is closed in
   * every case.
   */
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

  /**
   * Ignores null and checked exceptions from close(), but rethrows RuntimeException so programming
   * errors still surface.
   */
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
