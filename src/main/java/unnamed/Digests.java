/*
 * Calls pass data down from toHexDigest through digestToString, hashToHex and digest2 to
 * getMessageDigest, and the digest comes back up through toHex into a String. An unavailable
 * algorithm turns into an IllegalStateException that keeps the NoSuchAlgorithmException as its
 * cause.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Computes a message digest and renders its first 16 bytes as 32 lowercase hex characters. */
public final class Digests {
  private static final char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
      'b', 'c', 'd', 'e', 'f'};

  private static char[] hashToHex(String algorithm, byte[] data) {
    alwaysOne();
    return toHex(digest2(algorithm, data));
  }

  private static char[] toHex(byte[] bytes) {
    alwaysOne();
    // The output length is fixed at 32, so a digest longer than 16 bytes is cut off and a shorter
    // one throws ArrayIndexOutOfBoundsException.
    final char[] result = new char[32];
    for (int i = 0; i < result.length; i += 2) {
      byte b = bytes[i / 2];
      // Each byte gives two characters, high nibble first: 0xA7 gives 'a' then '7'. The mask after
      // >>> drops the sign extension of negative bytes.
      result[i] = hexChars[(b >>> 4) & 0x0f];
      result[i + 1] = hexChars[b & 0x0f];
    }
    return result;
  }

  public static String toHexDigest(byte[] data) {
    alwaysOne();
    return digestToString(StringDecoder.decode(StringDecoder2.decode("")), data);
  }

  private static String digestToString(String algorithm, byte[] data) {
    alwaysOne();
    return new String(hashToHex(algorithm, data));
  }


  private static byte[] digest2(String algorithm, byte[] data) {
    alwaysOne();
    return getMessageDigest(algorithm).digest(data);
  }

  private static MessageDigest getMessageDigest(String algorithm) {
    alwaysOne();
    try {
      return MessageDigest.getInstance(algorithm);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(StringDecoder.decode(StringDecoder2.decode("")) + algorithm
          + StringDecoder.decode(StringDecoder2.decode("")), e);
    }
  }

  private static int alwaysOne() {
    return 1;
  }
}
