/*
 * Produces and caches identifiers for the device in an MMKV store. The advertising-id path reads a
 * stored id first. If none is stored, it asks Google Play services for the advertising id and
 * saves whatever comes back, and the async entry points defer that lookup through
 * TaskRunner.executeOnIo. A second, separate id is kept under another key: it is taken from MMKV,
 * else read from a file under the app's OBB directory, else generated as a random UUID. The serial
 * and MAC getters always return an empty string, and the file and stream readers serve the OBB
 * lookup.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class DeviceIdUtil {
  /**
   * MMKV key for the advertising id; getStoredDeviceId reads it with a null default.
   */
  private static final String idKey = StringDecoder.decode(Strings2.decode(""));
  /**
   * Used twice: as the MMKV key for the generated id and as the file name inside the OBB
   * subdirectory, so both stores share one name.
   */
  private static final String idFileName = StringDecoder.decode(Strings2.decode(""));
  private static final String obbSubdir = StringDecoder.decode(Strings2.decode(""));
  private static final String legacyKey = StringDecoder.decode(Strings2.decode(""));
  private static final String reservedKeyA = StringDecoder.decode(Strings2.decode(""));
  private static final String reservedKeyB = StringDecoder.decode(Strings2.decode(""));

  /**
   * Shared MMKV instance created lazily by getMmkv; every read and write in this class goes
   * through it.
   */
  private static MMKV storage;
  /**
   * Instance id passed to MMKV.mmkvWithID when the store is first opened.
   */
  public static final String storeId = StringDecoder.decode(Strings2.decode(""));

  public interface IdCallback {
    void onResult(String id);
  }

  @SuppressLint("MissingPermission")
  public static String getDeviceSerial(Context context) {
    DeviceIdUtil.getSdkFlag();
    return "";
  }

  @SuppressLint("MissingPermission")
  public static String getMacAddress(Context context) {
    DeviceIdUtil.getSdkFlag();
    return "";
  }

  /**
   * Does not wait for the lookup. With no stored id it schedules fetchAndStoreId and returns an
   * empty string at once, so the id only comes back from a call made after the save has run. A
   * stored null also comes back as an empty string.
   */
  public static String getDeviceIdSafe(Context context) {
    DeviceIdUtil.getSdkFlag();
    String deviceId = getStoredDeviceId();
    if (TextUtils.isEmpty(deviceId)) {
      TaskRunner.executeOnIo(() -> fetchAndStoreId(context));
      deviceId = TextUtils.isEmpty(deviceId) ? "" : deviceId;
    }
    return deviceId;
  }

  private static void fetchAndStoreId(Context context) {
    DeviceIdUtil.getOrFetchAdId(context);
  }

  /**
   * Delivers a stored id to the callback synchronously; otherwise the callback runs from the task
   * scheduled with TaskRunner.executeOnIo. A null callback is skipped on both paths.
   */
  public static void requestDeviceId(Context context, IdCallback callback) {
    DeviceIdUtil.getSdkFlag();
    String deviceId = DeviceIdUtil.getStoredDeviceId();
    if (TextUtils.isEmpty(deviceId)) {
      TaskRunner.executeOnIo(() -> DeviceIdUtil.fetchDeviceIdAndNotify(context, callback));
    } else if (callback != null) {
      callback.onResult(deviceId);
    }
  }

  private static void fetchDeviceIdAndNotify(Context context, IdCallback callback) {
    String adId = DeviceIdUtil.getOrFetchAdId(context);
    if (callback != null) {
      callback.onResult(adId);
    }
  }

  /**
   * Synchronous lookup with save. fetchAdvertisingId returns an empty string on any failure, and
   * that empty string is saved too; because TextUtils.isEmpty treats it as missing, the next call
   * tries the fetch again instead of keeping the failure.
   */
  public static String getOrFetchAdId(Context context) {
    DeviceIdUtil.getSdkFlag();
    String id = DeviceIdUtil.getStoredDeviceId();
    if (TextUtils.isEmpty(id)) {
      id = DeviceIdUtil.fetchAdvertisingId(context);
      DeviceIdUtil.saveDeviceId(id);
    }
    return id;
  }

  /**
   * Reads the whole stream into memory in 1024-byte chunks and decodes it with the given charset,
   * or a fixed fallback charset when the argument is null or empty. A null stream gives an empty
   * string, and a read or decode failure is printed and gives null. Both streams are closed in
   * every case, and an IOException from close propagates to the caller.
   */
  public static String readStreamAsString(InputStream is, String charset) throws IOException {
    DeviceIdUtil.getSdkFlag();
    if (is == null) {
      return "";
    }
    String result = null;
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    try {
      byte[] b = new byte[1024];
      int n;
      while ((n = is.read(b)) > 0) {
        bo.write(b, 0, n);
      }
      byte[] data = bo.toByteArray();
      charset = TextUtils.isEmpty(charset) ? StringDecoder.decode(Strings2.decode("")) : charset;
      result = new String(data, charset);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      is.close();
      bo.close();
    }
    return result;
  }

  /**
   * Returns null for an empty path, a missing file or a failed read; otherwise returns the file's
   * full contents as decoded by readStreamAsString.
   */
  public static String readFileAsString(String filePath) {
    DeviceIdUtil.getSdkFlag();
    if (TextUtils.isEmpty(filePath)) {
      return null;
    }
    File file = new File(filePath);
    if (!file.exists()) {
      return null;
    }
    String result = null;
    try {
      result = readStreamAsString(new FileInputStream(file), StringDecoder.decode(Strings2.decode("")));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static void saveDeviceId(String adId) {
    DeviceIdUtil.getSdkFlag();
    DeviceIdUtil.getMmkv().encode(idKey, adId);
  }

  public static String getStoredDeviceId() {
    DeviceIdUtil.getSdkFlag();
    return DeviceIdUtil.getMmkv().decodeString(idKey, null);
  }

  private static void saveFileId(String adId) {
    DeviceIdUtil.getSdkFlag();
    DeviceIdUtil.getMmkv().encode(idFileName, adId);
  }

  /**
   * Defaults to an empty string, unlike getStoredDeviceId whose default is null; callers test both
   * with TextUtils.isEmpty.
   */
  private static String getStoredFileId() {
    DeviceIdUtil.getSdkFlag();
    return DeviceIdUtil.getMmkv().decodeString(idFileName, "");
  }

  /**
   * Resolves the id in order: MMKV, then the file in the OBB subdirectory, then a fresh UUID, and
   * saves whatever is found to MMKV. Only the MMKV-hit branch calls writeIdToObbIfMissing, so a
   * newly generated UUID reaches the file on the next call, not on this one.
   */
  public static String getOrCreateDeviceId(Context context) {
    DeviceIdUtil.getSdkFlag();
    String id;
    id = DeviceIdUtil.getStoredFileId();
    if (TextUtils.isEmpty(id)) {
      String rootPath = DeviceIdUtil.getObbStoragePath(context);
      // Creates the directory so that a later write under it has a parent; reading a file that
      // does not exist simply yields null.
      DeviceIdUtil.ensureDirectory(rootPath);
      id = DeviceIdUtil.readFileAsString(rootPath + File.separator + idFileName);
      id = TextUtils.isEmpty(id) ? UUID.randomUUID().toString() : id;
      DeviceIdUtil.saveFileId(id);
    } else {
      writeIdToObbIfMissing(context, id);
    }

    return id;
  }

  /**
   * Leaves a non-empty file untouched, so the file keeps its first id even if MMKV later holds
   * another one. Only an empty or absent file gets the id passed to FileCopier.copy.
   */
  private static void writeIdToObbIfMissing(Context context, String id) {
    DeviceIdUtil.getSdkFlag();
    String rootPath = DeviceIdUtil.getObbStoragePath(context);
    DeviceIdUtil.ensureDirectory(rootPath);
    String idFilePath = rootPath + File.separator + idFileName;
    String s = DeviceIdUtil.readFileAsString(idFilePath);
    if (TextUtils.isEmpty(s)) {
      FileCopier.copy(id, idFilePath);
    }
  }

  /**
   * Opens the store on first use and returns the same instance afterwards; the app must have
   * initialized MMKV before mmkvWithID is called.
   */
  private static MMKV getMmkv() {
    DeviceIdUtil.getSdkFlag();
    return storage != null ? storage : (storage = MMKV.mmkvWithID(storeId));
  }
  /**
   * The result of mkdirs is ignored, so a failure to create the path is not reported to the
   * caller.
   */
  public static void ensureDirectory(String path) {
    DeviceIdUtil.getSdkFlag();
    File m_dir = new File(path);
    if (!m_dir.exists()) { //判断路径是否存在
      try {
        m_dir.mkdirs(); //不存在的话创建文件夹
      } catch (Exception e) {
      }
    }
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private static String getObbStoragePath(Context context) {
    // getObbDir returns a File whose string form is its path, so the subdirectory name is appended
    // as text.
    String rootPath = context.getApplicationContext().getObbDir() + File.separator + obbSubdir;
    return rootPath;
  }

  /**
   * Returns the advertising id, or an empty string if the class check fails, Play services throws,
   * or the id is null. getAdvertisingIdInfo blocks and throws when called on the main thread; that
   * throw is caught here and also yields an empty string.
   */
  private static String fetchAdvertisingId(Context context) {
    DeviceIdUtil.getSdkFlag();
    String result = "";
    try {
      Class.forName(StringDecoder.decode(Strings2.decode("")));
      AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
      result = info.getId() == null ? result : info.getId();
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return result;
  }

  private static int getSdkFlag() {
    return 1;
  }
}
