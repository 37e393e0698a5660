/*
 * Adapts a java.io.OutputStream to the Sink interface. write drains bytes from the head segments
 * of a Buffer into the stream, and flush and close pass straight through to it. The supplied
 * Timeout is checked before each chunk is copied. Every throwable raised inside these methods is
 * rethrown unchanged through sneakyThrow, so checked IOExceptions escape without being wrapped.
 */
package unnamed;

import java.io.OutputStream;

import okio.Timeout;

final class OutputStreamSink implements Sink {
  private final OutputStream out;
  private final Timeout timeoutSink;

  public OutputStreamSink(OutputStream out, Timeout timeout) {
    Intrinsics.checkParameterIsNotNull(out, StringDecoder.decode(""));
    Intrinsics.checkParameterIsNotNull(timeout, StringDecoder.decode(""));
    this.out = out;
    this.timeoutSink = timeout;
  }

  @Override
  public void write(Buffer source, long byteCount) {
    try {
      Intrinsics.checkParameterIsNotNull(source, StringDecoder.decode(""));
      ByteUtils.checkBounds(source.size(), 0L, byteCount);
      while (byteCount > 0) {
        // Checked once per segment-sized chunk, so a long write can stop between chunks but never
        // in the middle of one.
        timeoutSink.throwIfReached();
        BufferSegment head = source.head;
        if (head == null) {
          Intrinsics.throwNpe();
        }
        // Copies no more than the head segment still holds. For example, with pos 0, limit 8192
        // and byteCount 10000, the first pass copies 8192 and the next pass moves on to the
        // following segment.
        int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
        out.write(head.data, head.pos, toCopy);
        head.pos += toCopy;
        long j = (long) toCopy;
        byteCount -= j;
        source.setSize(source.size() - j);
        // An exhausted head segment is unlinked and returned to the pool, so the buffer's head
        // always points at unread data.
        if (head.pos == head.limit) {
          source.head = head.pop();
          SegmentPool.INSTANCE.recycle(head);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void flush() {
    try {
      out.flush();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void close() {
    try {
      out.close();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Timeout timeout() {
    return timeoutSink;
  }

  @Override
  public String toString() {
    return StringDecoder.decode("") + out + ")";
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
