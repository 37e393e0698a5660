package unnamed;

/** Проверки границ для копий okio. */
public final class ByteUtils {
  private ByteUtils() {
  }

  /** Бросает, если диапазон [offset, offset + byteCount) не лежит в [0, size). */
  public static void checkBounds(long size, long offset, long byteCount) {
    if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
      throw new ArrayIndexOutOfBoundsException(
        "size=" + size + " offset=" + offset + " byteCount=" + byteCount);
    }
  }
}
