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

  /** True if a[aOffset..] and b[bOffset..] hold the same byteCount bytes. */
  public static boolean arrayRangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
    for (int i = 0; i < byteCount; i++) {
      if (a[i + aOffset] != b[i + bOffset]) {
        return false;
      }
    }
    return true;
  }

  /** Index of the segment of [byteString] that holds byte [pos]. */
  public static int segment(SegmentedByteString byteString, int pos) {
    return BinarySearchHelper.searchInsertIndex(byteString, pos);
  }
}
