/*
 * Keeps one string in MMKV under the hash of a fixed key. The private constructor leaves INSTANCE
 * as the only instance.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 提供键值对存储服务，使用MMKV进行存储
 */
public final class KeyValueStore2
{
  private static final String storeKey;

  static
  {
    storeKey = StringDecoder2.decode("");
  }

  public static final KeyValueStore2 INSTANCE = new KeyValueStore2();
  private static final ValueSupplier mmkvLazy = ConfigFactory.create(MmkvFactory.INSTANCE);

  private final MMKV getMmkv() {
    return (MMKV) mmkvLazy.getValue();
  }

  private KeyValueStore2() {

  }

  public final void setStoredValue(String value) {
    Intrinsics.checkNotNullParameter(value, StringDecoder2.decode(""));
    // The writer and the reader hash the same storeKey, so they hit the same MMKV entry.
    getMmkv().putString(HashUtil.INSTANCE.hashString(storeKey), value);
  }

  public final String getStoredValue() {
    // A missing entry or a null result comes back as "", never null.
    String storedValue = getMmkv().getString(HashUtil.INSTANCE.hashString(storeKey), "");
    return storedValue != null ? storedValue : "";
  }
}
