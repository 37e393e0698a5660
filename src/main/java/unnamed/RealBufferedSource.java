/*
 * Pulls bytes from the source in chunks of up to 8192 into the shared buffer, refilling only when
 * the buffer is empty, while request loops until enough is held. close marks it closed, closes the
 * source and drops buffered bytes; only request checks the closed flag.
 */
package unnamed;

import okio.Timeout;

/** Буферизованный источник поверх [source]: прочитанные байты копятся в [buffer]. */
public final class RealBufferedSource implements BufferedSource {
  public final Buffer buffer = new Buffer();
  public final ByteSource source;
  public boolean closed;

  public RealBufferedSource(ByteSource source) {
    Intrinsics.checkParameterIsNotNull(source, StringDecoder2.decode(""));
    this.source = source;
  }

  @Override
  public Buffer getBuffer() {
    return buffer;
  }

  @Override
  public boolean request(long byteCount) {
    if (closed) {
      throw new IllegalStateException("closed");
    }
    // Stops with false when the source ends first, leaving what it read in the buffer.
    while (buffer.size() < byteCount) {
      if (source.read(buffer, 8192L) == -1L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean exhausted() {
    return buffer.size() == 0L && source.read(buffer, 8192L) == -1L;
  }

  @Override
  public void skip(long byteCount) {
    while (byteCount > 0L) {
      // Throws once the source ends, with the bytes before that already skipped.
      if (buffer.size() == 0L && source.read(buffer, 8192L) == -1L) {
        throw new IllegalStateException("exhausted");
      }
      long toSkip = Math.min(byteCount, buffer.size());
      buffer.skip(toSkip);
      byteCount -= toSkip;
    }
  }

  @Override
  public long read(Buffer sink, long byteCount) {
    if (buffer.size() == 0L && source.read(buffer, 8192L) == -1L) {
      return -1L;
    }
    return buffer.read(sink, byteCount);
  }

  @Override
  public void close() throws java.io.IOException {
    if (!closed) {
      closed = true;
      source.close();
      buffer.skip(buffer.size());
    }
  }

  @Override
  public Timeout timeout() {
    return source.timeout();
  }
}
