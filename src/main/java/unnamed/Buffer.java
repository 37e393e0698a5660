/*
 * Holds bytes in a circular doubly linked ring of segments of at most 8192 bytes, with head the
 * first segment and head.prev the tail. Writes go through writableSegment and append at the tail.
 * skip and the reading methods consume from head and return emptied segments to SegmentPool, while
 * getByte and copyTo walk the ring without consuming. Each method that adds or removes bytes
 * updates size, which must match the bytes held in the ring.
 */
package unnamed;

/**
 * Байтовый буфер из кольцевого двусвязного списка сегментов [BufferSegment]:
 * [head] - первый сегмент, [size] - число байт во всех сегментах.
 */
public final class Buffer {
  public BufferSegment head;
  private long size;

  public final long size() {
    return size;
  }

  public final void setSize(long size) {
    this.size = size;
  }

  /** Сегмент в хвосте, в который можно дописать не меньше [minimumCapacity] байт. */
  public final BufferSegment writableSegment(int minimumCapacity) {
    // minimumCapacity must lie in 1..8192, the most one segment holds.
    if (minimumCapacity < 1 || minimumCapacity > 8192) {
      throw new IllegalArgumentException();
    }
    // An empty buffer starts a ring of one segment that links to itself.
    if (head == null) {
      BufferSegment result = SegmentPool.INSTANCE.take();
      head = result;
      result.prev = result;
      result.next = result;
      return result;
    }
    BufferSegment tail = head.prev;
    // A new tail is added when the requested bytes would pass the 8192 limit, or when this buffer
    // does not own the tail's data (as after a shared copy).
    if (tail.limit + minimumCapacity > 8192 || !tail.owner) {
      tail = tail.insertAfter(SegmentPool.INSTANCE.take());
    }
    return tail;
  }

  /** Отбрасывает [byteCount] байт из начала буфера. */
  public final void skip(long byteCount) {
    while (byteCount > 0) {
      BufferSegment segment = head;
      if (segment == null) {
        throw new IllegalArgumentException("size < " + byteCount);
      }
      // Each pass drops at most the current head's readable bytes. A fully consumed head is
      // unlinked and recycled. Running out of segments with bytes still to skip throws.
      int toSkip = (int) Math.min(byteCount, segment.limit - segment.pos);
      size -= toSkip;
      byteCount -= toSkip;
      segment.pos += toSkip;
      if (segment.pos == segment.limit) {
        head = segment.pop();
        SegmentPool.INSTANCE.recycle(segment);
      }
    }
  }

  /** Копирует [byteCount] байт, начиная со смещения [offset], в конец [out]; этот буфер не меняется. */
  public final Buffer copyTo(Buffer out, long offset, long byteCount) {
    if (offset < 0 || byteCount < 0 || offset + byteCount > size) {
      throw new ArrayIndexOutOfBoundsException();
    }
    if (byteCount == 0) {
      return this;
    }
    // out.size is raised up front by the whole count. Example: with segments of 100 and 200
    // readable bytes, offset 150 and byteCount 100, the first loop skips the first segment and
    // leaves offset 50. One shared copy of the second segment then covers pos+50 to pos+150.
    out.size += byteCount;
    BufferSegment s = head;
    while (offset >= s.limit - s.pos) {
      offset -= s.limit - s.pos;
      s = s.next;
    }
    while (byteCount > 0) {
      // Copies share the segment's data rather than copying bytes, and only the copy's pos and
      // limit are moved, so this buffer keeps its contents.
      BufferSegment copy = s.share();
      copy.pos += (int) offset;
      copy.limit = (int) Math.min(copy.pos + byteCount, copy.limit);
      if (out.head == null) {
        copy.prev = copy;
        copy.next = copy;
        out.head = copy;
      } else {
        out.head.prev.insertAfter(copy);
      }
      byteCount -= copy.limit - copy.pos;
      offset = 0;
      s = s.next;
    }
    return this;
  }

  /** Дописывает [byteCount] байт массива [source] с [offset] в хвост буфера. */
  public final Buffer write(byte[] source, int offset, int byteCount) {
    ByteUtils.checkBounds(source.length, offset, byteCount);
    int limit = offset + byteCount;
    while (offset < limit) {
      BufferSegment tail = writableSegment(1);
      // Each pass fills what the tail can take. Writing 10000 bytes into an empty buffer fills one
      // 8192-byte segment and puts 1808 in a second. size grows once, after the loop.
      int toCopy = Math.min(limit - offset, 8192 - tail.limit);
      System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
      offset += toCopy;
      tail.limit += toCopy;
    }
    size += byteCount;
    return this;
  }

  public final Buffer writeBytes(byte[] source) {
    return write(source, 0, source.length);
  }

  /** Переносит [byteCount] байт из начала [source] в хвост этого буфера. */
  public final void write(Buffer source, long byteCount) {
    if (source == this) {
      throw new IllegalArgumentException("source == this");
    }
    ByteUtils.checkBounds(source.size, 0L, byteCount);
    // Bytes are copied out of source's head segment and then skipped there, one segment per pass,
    // so emptied source segments are recycled.
    while (byteCount > 0) {
      BufferSegment segment = source.head;
      int toMove = (int) Math.min(byteCount, segment.limit - segment.pos);
      write(segment.data, segment.pos, toMove);
      source.skip(toMove);
      byteCount -= toMove;
    }
  }

  public final int write(java.nio.ByteBuffer source) {
    int byteCount = source.remaining();
    byte[] bytes = new byte[byteCount];
    source.get(bytes);
    write(bytes, 0, byteCount);
    return byteCount;
  }

  public final Buffer writeByte(int b) {
    return write(new byte[] {(byte) b}, 0, 1);
  }

  public final Buffer writeShort(int s) {
    // Big-endian, high byte first. writeShortLe reverses the order, and writeLong writes the high
    // int, then the low int.
    return write(new byte[] {(byte) (s >>> 8), (byte) s}, 0, 2);
  }

  public final Buffer writeShortLe(int s) {
    return write(new byte[] {(byte) s, (byte) (s >>> 8)}, 0, 2);
  }

  public final Buffer writeInt(int i) {
    return write(new byte[] {(byte) (i >>> 24), (byte) (i >>> 16), (byte) (i >>> 8), (byte) i}, 0, 4);
  }

  public final Buffer writeLong(long v) {
    writeInt((int) (v >>> 32));
    return writeInt((int) v);
  }

  /** Пишет число десятичными ASCII-цифрами. */
  public final Buffer writeDecimalLong(long v) {
    return writeBytes(Long.toString(v).getBytes(java.nio.charset.StandardCharsets.US_ASCII));
  }

  public final Buffer writeUtf8(String string) {
    return writeUtf8Range(string, 0, string.length());
  }

  public final Buffer writeUtf8Range(String string, int beginIndex, int endIndex) {
    return writeBytes(string.substring(beginIndex, endIndex).getBytes(java.nio.charset.StandardCharsets.UTF_8));
  }

  /** Число байт в заполненных сегментах: их можно отдать приёмнику, не дробя хвост. */
  public final long completeSegmentByteCount() {
    long result = size;
    if (result == 0) {
      return 0;
    }
    // A tail that can still take bytes is left out. Example: a full head of 8192 bytes and a tail
    // of 808 give a size of 9000 but return 8192.
    BufferSegment tail = head.prev;
    if (tail.limit < 8192 && tail.owner) {
      result -= tail.limit - tail.pos;
    }
    return result;
  }

  public final Buffer writeByteString(ByteString byteString) {
    byteString.write(this);
    return this;
  }

  /** Байт по смещению [pos] от начала буфера; буфер не меняется. */
  public final byte getByte(long pos) {
    ByteUtils.checkBounds(size, pos, 1L);
    BufferSegment s = head;
    // Walks the segments, subtracting each one's readable length until pos falls inside one.
    while (pos >= s.limit - s.pos) {
      pos -= s.limit - s.pos;
      s = s.next;
    }
    return s.data[(int) (s.pos + pos)];
  }

  /** Забирает [byteCount] байт из начала буфера и декодирует их как UTF-8. */
  public final String readString(long byteCount) {
    ByteUtils.checkBounds(size, 0L, byteCount);
    byte[] bytes = new byte[(int) byteCount];
    int offset = 0;
    // Copies from the head segment and skips what was copied, so the string's bytes are consumed
    // from the buffer.
    while (offset < bytes.length) {
      BufferSegment s = head;
      int toCopy = Math.min(bytes.length - offset, s.limit - s.pos);
      System.arraycopy(s.data, s.pos, bytes, offset, toCopy);
      offset += toCopy;
      skip(toCopy);
    }
    return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }

  /** Переносит до [byteCount] байт в [sink]; -1, если буфер пуст. */
  public final long read(Buffer sink, long byteCount) {
    // An empty buffer answers -1. Otherwise at most size bytes move, so asking for 100 from a
    // 40-byte buffer moves and returns 40.
    if (size == 0L) {
      return -1L;
    }
    long count = Math.min(byteCount, size);
    sink.write(this, count);
    return count;
  }
}
