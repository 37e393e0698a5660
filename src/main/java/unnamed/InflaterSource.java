/*
 * Decompresses bytes from a buffered source into a sink buffer with a java.util.zip Inflater.
 * refillInput hands the inflater the source's head segment array directly and records its size in
 * pendingInputBytes; releaseConsumedInput later skips from the source only the bytes the inflater
 * has used. read loops through refilling and inflating until bytes come out, the stream ends, or
 * input runs dry. close ends the inflater and closes the source once, and later reads fail on the
 * closed flag.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements ByteSource {
  private final BufferedSource source;
  private final Inflater inflater;
  private int pendingInputBytes;
  private boolean closed;

  public InflaterSource(BufferedSource source, Inflater inflater) {
    Intrinsics.checkNotNullParameter(source, StringDecoder2.decode(""));
    Intrinsics.checkNotNullParameter(inflater, StringDecoder2.decode(""));
    this.source = source;
    this.inflater = inflater;
  }

  @Override
  public long read(Buffer sink, long byteCount) {
    Intrinsics.checkNotNullParameter(sink, StringDecoder2.decode(""));
    // A negative count fails, a closed source fails, and a zero count returns 0 without touching
    // the inflater.
    if(byteCount < 0L) {
      String message = StringDecoder2.decode("") + byteCount;
      throw new IllegalArgumentException(message.toString());
    }
    if(closed) {
      String message = StringDecoder2.decode("");
      throw new IllegalStateException(message.toString());
    }
    if(byteCount == 0L) {
      return 0L;
    }
    while(true) {
      boolean refilled = this.refillInput();

      BufferSegment tail;
      try {
        tail = sink.writableSegment(1);
        // Writes at most byteCount bytes and at most 8192 minus the tail's limit; for example, a
        // limit of 8000 and a byteCount of 1000 allow 192.
        int toRead = (int)Math.min(byteCount, (long)(8192 - tail.limit));
        int bytesInflated = this.inflater.inflate(tail.data, tail.limit, toRead);
        if(bytesInflated > 0) {
          tail.limit += bytesInflated;
          sink.setSize(sink.size() + (long)bytesInflated);
          return (long)bytesInflated;
        }
      } catch (DataFormatException e) {
        // read declares no checked exceptions, so sneakyThrow lets the IOException escape;
        // sneakyThrow always throws, and the outer throw only marks this path as ending.
        throw sneakyThrow(new IOException(e));
      }

      if(!this.inflater.finished() && !this.inflater.needsDictionary()) {
        // No output, a stream that has not finished and an exhausted source mean the compressed
        // data was cut short.
        if(refilled) {
          throw sneakyThrow(new EOFException(StringDecoder2.decode("")));
        }
      } else {
        this.releaseConsumedInput();
        // A tail segment that received nothing is removed from the sink and returned to the pool.
        if(tail.pos == tail.limit) {
          sink.head = tail.pop();
          SegmentPool.INSTANCE.recycle(tail);
        }

        return -1L;
      }
    }
  }

  // Feeds the inflater from the source; returns true if the source is exhausted.
  public final boolean refillInput() {
    if(!this.inflater.needsInput()) {
      return false;
    }
    this.releaseConsumedInput();
    // Once consumed input is released, the inflater must hold none, or the skip accounting would
    // drift from what the source still holds.
    if(this.inflater.getRemaining() != 0) {
      String message = StringDecoder2.decode("");
      throw new IllegalStateException(message.toString());
    }
    if(this.source.exhausted()) {
      return true;
    }
    BufferSegment head = this.source.getBuffer().head;
    if(head == null) {
      Intrinsics.throwUninitialized();
    }

    int pos = head.pos;
    int limit = head.limit;
    this.pendingInputBytes = limit - pos;
    this.inflater.setInput(head.data, pos, this.pendingInputBytes);
    return false;
  }

  private void releaseConsumedInput() {
    if(this.pendingInputBytes != 0) {
      // For example, 100 bytes handed over and 30 remaining skip 70 from the source and leave 30
      // pending.
      int toRelease = this.pendingInputBytes - this.inflater.getRemaining();
      this.pendingInputBytes -= toRelease;
      this.source.skip((long)toRelease);
    }

  }

  @Override
  public void close() throws IOException {
    if(!this.closed) {
      this.inflater.end();
      this.closed = true;
      this.source.close();
    }

  }

  @Override
  public okio.Timeout timeout() {
    return this.source.timeout();
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
