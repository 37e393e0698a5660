/*
 * Reads bytes from an upstream BufferedSource's buffer without consuming them, tracking its own
 * offset from the start of that buffer. It remembers the head segment and position seen when
 * peeking began. A read fails if the buffer has been consumed since then. Each read asks upstream
 * to buffer at least one byte past that offset, then copies what is available into sink.
 */
package unnamed;

public final class PeekSource
  implements ByteSource
{
  private boolean closed;
  private BufferSegment segment;
  private int segmentPos;
  private long position;
  private final Buffer buffer;
  private final BufferedSource upstream;
  
  public PeekSource(BufferedSource upstream)
  {
    Intrinsics.checkParameterIsNotNull(upstream, StringDecoder2.decode(""));
    this.upstream = upstream;
    buffer = upstream.getBuffer();
    BufferSegment head = buffer.head;
    segment = head;
    // -1 records that the buffer was empty at construction; the head is captured at the first read
    // instead.
    segmentPos = (segment != null ? head.pos : -1);
  }
  
  @Override
  public void close()
  {
    closed = true;
  }
  
  @Override
  public long read(Buffer sink, long byteCount)
  {
    Intrinsics.checkParameterIsNotNull(
      sink,
      StringDecoder2.decode(""));
    int validCount;
    if (byteCount >= 0L) {
      validCount = 1;
    } else {
      validCount = 0;
    }
    if (validCount == 0) {
      throw new IllegalArgumentException(StringDecoder2.decode("") + byteCount);
    }
    if (!(!closed)) {
      throw new IllegalStateException(
        StringDecoder2.decode(""));
    }
    // The buffer must still start at the segment and position seen when peeking began
    int expectedSegmentAndPos = (segment == null)
      || ((segment == buffer.head) && (segmentPos == buffer.head.pos)) ? 1 : 0;
    if (expectedSegmentAndPos == 0) {
      throw new IllegalStateException(
        StringDecoder2.decode(""));
    }
    if (byteCount == 0L) {
      return 0L;
    }
    // Requesting position + 1 bytes ensures at least one unread byte is buffered; false means
    // upstream is exhausted, and -1 signals the end.
    if (!upstream.request(position + 1L)) {
      return -1L;
    }
    if (segment == null)
    {
      BufferSegment head = buffer.head;
      if (head != null)
      {
        segment = head;
        segmentPos = head.pos;
      }
    }
    // Copies no more than is buffered past position: a byteCount of 8192 with 100 bytes buffered
    // beyond position copies 100.
    long toCopy = Math.min(byteCount, buffer.size() - position);
    buffer.copyTo(sink, position, toCopy);
    // Only the offset advances and the buffer is left intact, so the same bytes remain for the
    // real reader.
    position += toCopy;
    return toCopy;
  }
  
  @Override
  public okio.Timeout timeout()
  {
    return upstream.timeout();
  }
}
