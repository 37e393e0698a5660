package unnamed;

import android.text.TextUtils;

public class HexCodec {

  private static final String hexDigits = StringResolver.resolve(StringDecoder2.decode(""));

  /**
   * Converts a hexadecimal string into a byte array.
   *
   * @param hex the hexadecimal string to be decoded.
   * @return the byte array representation of the hexadecimal string.
   */
  public static byte[] hexToBytes(String hex) {
    ensureLoaded();

    int byteLength = hex.length() / 2;
    byte[] result = new byte[byteLength];

    for (int i = 0; i < byteLength; i++) {
      String byteString = hex.substring(2 * i, 2 * i + 2);
      result[i] = Integer.valueOf(byteString, 16).byteValue();
    }
    return result;
  }

  /**
   * Converts a byte array into a hexadecimal string.
   *
   * @param bytes the byte array to be converted.
   * @return the hexadecimal string representation of the byte array.
   */
  public static String bytesToHex(byte[] bytes) {
    ensureLoaded();

    if (bytes == null) {
      return "";
    } else {
      StringBuffer result = new StringBuffer(2 * bytes.length);
      for (int i = 0; i < bytes.length; i++) {
        appendHexByte(result, bytes[i]);
      }
      return result.toString();
    }
  }

  /**
   * Converts a string into a hexadecimal string.
   *
   * @param input the string to be converted.
   * @return the hexadecimal string representation of the input string.
   */
  public static String stringToHex(String input) {
    ensureLoaded();

    if (TextUtils.isEmpty(input)) return input;
    byte[] bytes = input.getBytes();
    return bytesToHex(bytes);
  }

  /**
   * Converts a hexadecimal string into the corresponding string.
   *
   * @param hex the hexadecimal string to be converted.
   * @return the string representation of the hexadecimal string.
   */
  public static String hexToString(String hex) {
    ensureLoaded();

    if (TextUtils.isEmpty(hex)) return hex;
    byte[] bytes = hexToBytes(hex);
    return new String(bytes);
  }

  /**
   * Appends a byte as a hexadecimal string to the given StringBuffer.
   *
   * @param buffer the StringBuffer to which the hexadecimal string will be appended.
   * @param b the byte to be converted and appended.
   */
  private static void appendHexByte(StringBuffer buffer, byte b) {
    ensureLoaded();

    buffer.append(hexDigits.charAt((b >> 4) & 0x0f));
    buffer.append(hexDigits.charAt(b & 0x0f));
  }

  public static String decode(String str) {
    if (TextUtils.isEmpty(str)) {
      return str;
    }
    return new String(hexToBytes(str));
  }

  private static int ensureLoaded() {
    return 1;
  }

}
