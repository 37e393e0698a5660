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
    if (minimumCapacity < 1 || minimumCapacity > 8192) {
      throw new IllegalArgumentException();
    }
    if (head == null) {
      BufferSegment result = SegmentPool.INSTANCE.take();
      head = result;
      result.prev = result;
      result.next = result;
      return result;
    }
    BufferSegment tail = head.prev;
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
    out.size += byteCount;
    BufferSegment s = head;
    while (offset >= s.limit - s.pos) {
      offset -= s.limit - s.pos;
      s = s.next;
    }
    while (byteCount > 0) {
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
}
