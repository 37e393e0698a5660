package unnamed;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Generates short random base 64 UUIDs.
 */
public class ShortUuid {
  private static final byte VERSION_BITS = Byte.parseByte(StringDecoder2.decode(""), 2);
  private static final byte VERSION_MASK = Byte.parseByte(StringDecoder2.decode(""), 2);

  private static byte[] uuidToBytes(UUID uuid, byte[] bytes) {
    ByteBuffer bb = ByteBuffer.wrap(bytes);
    bb.putLong(uuid.getMostSignificantBits());
    bb.putLong(uuid.getLeastSignificantBits());
    return bb.array();
  }

  private static String encodeBase64(byte[] data) {
    return new String(android.util.Base64.encode(data, android.util.Base64.URL_SAFE | android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP), Charset.defaultCharset()).substring(0, 22);
  }

  @NonNull
  public String next() {
    UUID uuid = UUID.randomUUID();
    byte[] bytes = uuidToBytes(uuid, new byte[17]);

    // the first byte is going to be modified by the version bits, so keep its original value
    // in the spare last byte
    bytes[16] = bytes[0];
    // apply the version bits to the first byte
    bytes[0] = (byte) ((bytes[0] & VERSION_MASK) | VERSION_BITS);
    return encodeBase64(bytes);
  }
}
