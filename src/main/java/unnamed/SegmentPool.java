/*
 * Global free list of BufferSegment objects, linked through next, so 8192-byte segments can be
 * reused. take pops the head, or builds a new segment when the list is empty. recycle pushes back
 * an unlinked, unshared segment with pos and limit reset, unless the pool would go over its byte
 * cap. byteCount tracks the pooled bytes and is changed only under the instance lock.
 */
package unnamed;

public final class SegmentPool {
   private static long byteCount;
   private static BufferSegment head;
   public static final SegmentPool INSTANCE = new SegmentPool();

   private SegmentPool() {
   }

   public final BufferSegment take() {
      synchronized (this) {
         BufferSegment segment = head;
         if (segment != null) {
            head = segment.next;
            segment.next = null;
            // Each pooled segment counts as 8192 bytes, so popping one lowers the total by that
            // much.
            byteCount -= (long) 8192;
            return segment;
         }
      }
      return new BufferSegment();
   }

   public final void recycle(BufferSegment segment) {
      Intrinsics.checkParameterIsNotNull(segment, StringDecoder2.decode(""));
      // Only a segment unlinked at both ends may be recycled; otherwise IllegalArgumentException.
      if (!(segment.next == null && segment.prev == null)) {
         String message = StringDecoder2.decode("");
         throw new IllegalArgumentException(message.toString());
      }
      // Shared segments return at once and are never pooled.
      if (segment.shared) {
         return;
      }
      synchronized (this) {
         long count = byteCount;
         // Eight segments fill the cap: at a byteCount of 65536, one more would make 73728, so the
         // segment is simply not kept.
         long size = 8192;
         // The pool keeps at most 65536 bytes; further segments are dropped.
         if (count + size <= 65536L) {
            byteCount = count + size;
            segment.next = head;
            segment.limit = 0;
            segment.pos = 0;
            head = segment;
            Sentinel unit = Sentinel.INSTANCE;
            return;
         }
      }
   }
}
