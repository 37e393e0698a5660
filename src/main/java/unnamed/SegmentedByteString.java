/*
 * Byte string whose bytes live in several arrays instead of one, addressed through the directory.
 * For example, directory [3, 6, 2, 0] describes 6 bytes: segment 0 covers offsets 0 to 3 starting
 * at position 2 of its array, and segment 1 covers 3 to 6 starting at position 0. Reads,
 * comparisons, hashing, digesting and buffer writes walk the segments directly. base64, utf8,
 * lowercasing and toString first flatten the bytes into a plain ByteString.
 */
package unnamed;

import java.security.MessageDigest;

public final class SegmentedByteString extends ByteString {
   private final transient byte[][] segments;
   // The first segments.length entries are cumulative segment end offsets,
   // the following entries are the start positions inside each segment.
   private final transient int[] directory;

   public byte[][] getSegments() {
      return this.segments;
   }

   public int[] getDirectory() {
      return this.directory;
   }

   @Override
   public String base64() {
      return this.toPlainByteString().base64();
   }

   @Override
   public ByteString digest(String algorithm) {
      // Feeds each segment's used range to the digest in order, each length being its end offset
      // minus the previous one. With [3, 6, 2, 0] this updates 3 bytes from position 2 of segment
      // 0, then 3 bytes from position 0 of segment 1.
      try {
         Intrinsics.checkParameterIsNotNull(algorithm, StringDecoder2.decode(""));
         MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
         int segmentCount = this.getSegments().length;
         int s = 0;
         int byteCount = 0;
         while (s < segmentCount) {
            int segmentPos = this.getDirectory()[segmentCount + s];
            int nextSegmentOffset = this.getDirectory()[s];
            messageDigest.update(this.getSegments()[s], segmentPos, nextSegmentOffset - byteCount);
            s++;
            byteCount = nextSegmentOffset;
         }

         byte[] digestBytes = messageDigest.digest();
         Intrinsics.checkExpressionValueIsNotNull(digestBytes, StringDecoder2.decode(""));
         return new ByteString(digestBytes);
      } catch (Throwable thrown) {
         // Any failure, including an unknown algorithm name, propagates as the same throwable.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public ByteString toAsciiLowercase() {
      return this.toPlainByteString().toAsciiLowercase();
   }

   @Override
   public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
      Intrinsics.checkParameterIsNotNull(other, StringDecoder2.decode(""));
      boolean result = false;
      if (offset >= 0 && offset <= this.size() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
         int limit = byteCount + offset;
         for(int s = ByteUtils.segment(this, offset); offset < limit; ++s) {
            int segmentOffset = s == 0 ? 0 : this.getDirectory()[s - 1];
            int segmentSize = this.getDirectory()[s] - segmentOffset;
            int segmentPos = this.getDirectory()[this.getSegments().length + s];
            int byteCountInSegment = Math.min(limit, segmentSize + segmentOffset) - offset;
            if (!ByteUtils.arrayRangeEquals(this.getSegments()[s], segmentPos + (offset - segmentOffset), other, otherOffset, byteCountInSegment)) {
               return result;
            }

            otherOffset += byteCountInSegment;
            offset += byteCountInSegment;
         }

         return true;
      }

      return result;
   }

   @Override
   public int getSize() {
      // Total size is the last cumulative end offset.
      return this.getDirectory()[this.getSegments().length - 1];
   }

   @Override
   public byte internalGet(int pos) {
      // After the bounds check, the index is pos minus the segment's start offset plus its array
      // start; for example, pos 4 with [3, 6, 2, 0] falls in segment 1 at index 4-3+0 = 1.
      ByteUtils.checkBounds(this.getDirectory()[this.getSegments().length - 1], pos, 1L);
      int segment = ByteUtils.segment(this, pos);
      int segmentOffset = segment == 0 ? 0 : this.getDirectory()[segment - 1];
      int segmentPos = this.getDirectory()[this.getSegments().length + segment];
      return this.getSegments()[segment][pos - segmentOffset + segmentPos];
   }

   @Override
   public byte[] internalArray() {
      // Returns a new flattened array built by toByteArray.
      return this.toByteArray();
   }

   @Override
   public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
      Intrinsics.checkParameterIsNotNull(other, StringDecoder2.decode(""));
      boolean result = false;
      if (offset >= 0 && offset <= this.size() - byteCount) {
         int limit = byteCount + offset;

         for(int s = ByteUtils.segment(this, offset); offset < limit; ++s) {
            int segmentOffset = s == 0 ? 0 : this.getDirectory()[s - 1];
            int segmentSize = this.getDirectory()[s] - segmentOffset;
            int segmentPos = this.getDirectory()[this.getSegments().length + s];
            int byteCountInSegment = Math.min(limit, segmentSize + segmentOffset) - offset;
            if (!other.rangeEquals(otherOffset, this.getSegments()[s], segmentPos + (offset - segmentOffset), byteCountInSegment)) {
               return result;
            }

            otherOffset += byteCountInSegment;
            offset += byteCountInSegment;
         }

         return true;
      }

      return result;
   }

   @Override
   public String utf8() {
      return this.toPlainByteString().utf8();
   }

   @Override
   public byte[] toByteArray() {
      // Copies each segment's used range into one new array in logical order.
      byte[] result = new byte[this.size()];
      int segmentCount = this.getSegments().length;
      int s = 0;
      int segmentOffset = 0;
      int resultPos = 0;
      while (s < segmentCount) {
         int segmentPos = this.getDirectory()[segmentCount + s];
         int nextSegmentOffset = this.getDirectory()[s];
         byte[] data = this.getSegments()[s];
         int byteCount = nextSegmentOffset - segmentOffset;
         CollectionUtilsKt.mergeBytes(data, result, resultPos, segmentPos, segmentPos + byteCount);
         resultPos += byteCount;
         s++;
         segmentOffset = nextSegmentOffset;
      }

      return result;
   }

   @Override
   public void write(Buffer buffer) {
      Intrinsics.checkParameterIsNotNull(buffer, StringDecoder2.decode(""));
      int segmentCount = this.getSegments().length;
      int s = 0;
      int segmentOffset = 0;
      while (s < segmentCount) {
         int pos = this.getDirectory()[segmentCount + s];
         int limit = this.getDirectory()[s];
         byte[] data = this.getSegments()[s];
         BufferSegment segment = new BufferSegment(data, pos, pos + (limit - segmentOffset), true, false);
         BufferSegment head = buffer.head;
         if (head == null) {
            segment.prev = segment;
            segment.next = segment;
            buffer.head = segment;
         } else {
            if (head == null) {
               Intrinsics.throwNpe();
            }

            BufferSegment tail = head.prev;
            if (tail == null) {
               Intrinsics.throwNpe();
            }

            tail.insertAfter(segment);
         }

         s++;
         segmentOffset = limit;
      }

      buffer.setSize(buffer.size() + this.size());
   }

   private final ByteString toPlainByteString() {
      return new ByteString(this.toByteArray());
   }

   @Override
   public boolean equals(Object other) {
      // Any ByteString of the same size with matching bytes is equal, so a segmented string and a
      // flat one holding the same bytes compare equal.
      boolean result = true;
      if (other != this) {
         if (other instanceof ByteString) {
            ByteString byteString = (ByteString)other;
            if (byteString.size() == this.size() && this.rangeEquals(0, byteString, 0, this.size())) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // A stored value of 0 means not yet computed, so content whose hash really is 0 is
      // recomputed on every call. The hash starts at 1 and applies 31*h + byte for each byte in
      // order; bytes {1, 2} give (31+1)*31+2 = 994. Bytes are signed, so 0xFF adds -1.
      int result = this.getHashCode();
      if (result == 0) {
         int segmentCount = this.getSegments().length;
         int s = 0;
         result = 1;
         int segmentOffset = 0;
         while (s < segmentCount) {
            int segmentPos = this.getDirectory()[segmentCount + s];
            int nextSegmentOffset = this.getDirectory()[s];
            byte[] data = this.getSegments()[s];
            int limit = nextSegmentOffset - segmentOffset + segmentPos;
            for (int i = segmentPos; i < limit; ++i) {
               result = result * 31 + data[i];
            }

            s++;
            segmentOffset = nextSegmentOffset;
         }

         this.setHashCode(result);
      }

      return result;
   }

   @Override
   public String toString() {
      return this.toPlainByteString().toString();
   }

   public SegmentedByteString(byte[][] segments, int[] directory) {
      // The base class only receives the empty string's data; the methods here read the bytes from
      // segments instead.
      super(ByteString.EMPTY.getData());
      Intrinsics.checkParameterIsNotNull(segments, StringDecoder2.decode(""));
      Intrinsics.checkParameterIsNotNull(directory, StringDecoder2.decode(""));
      this.segments = segments;
      this.directory = directory;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at run time, so the original throwable propagates as
      // is. The RuntimeException return type only lets callers write throw before the call.
      throw (T) thrown;
   }
}
