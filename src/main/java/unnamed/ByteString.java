/*
 * Wraps a byte array as a value. Equality compares sizes and bytes, and hashCode is computed from
 * the bytes on first use and cached. Conversions (UTF-8, Base64, digests, ASCII lowercasing) build
 * new strings or objects from the bytes. The constructor keeps the given array, and getData and
 * internalArray return that same array, while toByteArray hands out a clone.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/** Неизменяемая последовательность байтов копии okio; [SegmentedByteString] хранит её частями. */
public class ByteString {
  public static final ByteString EMPTY = new ByteString(new byte[0]);
  public static final Companion Companion = new Companion();

  public static final class Companion {
    private Companion() {
    }

    /** Байты строки [s] в UTF-8. */
    public ByteString encodeUtf8(String s) {
      return new ByteString(s.getBytes(StandardCharsets.UTF_8));
    }
  }

  private final byte[] data;
  /**
   * Zero means not yet computed; hashCode() fills it in on first use.
   */
  private int hashCode;

  public ByteString(byte[] data) {
    this.data = data;
  }

  public final byte[] getData() {
    return data;
  }

  public final int getHashCode() {
    return hashCode;
  }

  public final void setHashCode(int hashCode) {
    this.hashCode = hashCode;
  }

  public int getSize() {
    return data.length;
  }

  public final int size() {
    return getSize();
  }

  public byte internalGet(int pos) {
    return data[pos];
  }

  public byte[] internalArray() {
    return data;
  }

  public byte[] toByteArray() {
    return data.clone();
  }

  public String utf8() {
    return new String(data, StandardCharsets.UTF_8);
  }

  public String base64() {
    return java.util.Base64.getEncoder().encodeToString(data);
  }

  public ByteString toAsciiLowercase() {
    byte[] lower = data.clone();
    for (int i = 0; i < lower.length; i++) {
      // Only ASCII A to Z change; every other byte is copied as it is.
      if (lower[i] >= 'A' && lower[i] <= 'Z') {
        lower[i] = (byte) (lower[i] + ('a' - 'A'));
      }
    }
    return new ByteString(lower);
  }

  public ByteString digest(String algorithm) {
    try {
      return new ByteString(MessageDigest.getInstance(algorithm).digest(data));
    } catch (NoSuchAlgorithmException e) {
      // An unknown algorithm name surfaces as IllegalArgumentException instead of the checked
      // exception.
      throw new IllegalArgumentException(e);
    }
  }

  public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
    // Out-of-range offsets or counts give false rather than an exception. For example, offset 3
    // with byteCount 4 on a 5-byte string is false.
    if (offset < 0 || offset > data.length - byteCount
        || otherOffset < 0 || otherOffset > other.length - byteCount) {
      return false;
    }
    for (int i = 0; i < byteCount; i++) {
      if (data[offset + i] != other[otherOffset + i]) {
        return false;
      }
    }
    return true;
  }

  public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
    // Swaps the roles and lets other compare its bytes against this object's array.
    return other.rangeEquals(otherOffset, data, offset, byteCount);
  }

  /** Дописывает все байты в конец [buffer]. */
  public void write(Buffer buffer) {
    buffer.write(data, 0, data.length);
  }

  @Override
  public boolean equals(Object other) {
    // Sizes are compared first, so rangeEquals checks the whole array only when the lengths match.
    return other == this || other instanceof ByteString
        && ((ByteString) other).size() == data.length
        && ((ByteString) other).rangeEquals(0, data, 0, data.length);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = Arrays.hashCode(data);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only the size is shown, not the bytes.
    return "[size=" + data.length + "]";
  }
}
