/*
 * Sink that discards data: write consumes the requested bytes from the source buffer, while close,
 * flush and timeout do nothing.
 */
package unnamed;

import okio.Timeout;

final class NullSink implements Sink {
   public NullSink() {
   }

   @Override
   public void close() {
   }

   @Override
   public void flush() {
   }

   @Override
   public Timeout timeout() {
      return Timeout.NONE;
   }

   @Override
   public void write(Buffer source, long byteCount) {
      Intrinsics.checkParameterIsNotNull(source, StringDecoder2.decode("OCM3AgYS"));
      // Skipping removes the bytes, so the caller's buffer is drained as if they had been written.
      source.skip(byteCount);
   }
}
