/*
 * Adapts a java.io.InputStream into a ByteSource that writes into the tail segment of a Buffer.
 * Each read fills at most the free room of one segment, so callers loop to get more bytes. The
 * Timeout is checked before every read, and close passes straight through to the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import okio.Timeout;

/** Источник, читающий байты из [input] в сегменты буфера. */
final class InputStreamSource implements ByteSource {
  private final InputStream input;
  private final Timeout timeout;

  public InputStreamSource(InputStream input, Timeout timeout) {
    this.input = input;
    this.timeout = timeout;
  }

  @Override
  public long read(Buffer sink, long byteCount) {
    if (byteCount == 0L) {
      return 0L;
    }
    try {
      timeout.throwIfReached();
      BufferSegment tail = sink.writableSegment(1);
      // The copy is capped at the tail's free room. For example, limit 8000 and byteCount 1000
      // gives min(1000, 192) = 192 bytes.
      int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
      int bytesRead = input.read(tail.data, tail.limit, maxToCopy);
      if (bytesRead == -1) {
        // At end of stream, a tail segment that received no bytes (pos == limit) is unlinked and
        // recycled, so the buffer keeps no empty segment.
        if (tail.pos == tail.limit) {
          sink.head = tail.pop();
          SegmentPool.INSTANCE.recycle(tail);
        }
        return -1L;
      }
      tail.limit += bytesRead;
      sink.setSize(sink.size() + bytesRead);
      return bytesRead;
    } catch (Throwable thrown) {
      // Checked IOExceptions from the stream leave this method undeclared through sneakyThrow,
      // which always throws itself.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void close() throws IOException {
    input.close();
  }

  @Override
  public Timeout timeout() {
    return timeout;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  @Override
  public String toString() {
    return "source(" + input + ")";
  }
}
