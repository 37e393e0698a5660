/*
 * Converts milliseconds to nanoseconds with clamping, and holds two shared sentinel objects
 * created once at class load; each pair of getters returns the same two instances.
 */
package unnamed;

public final class TimeUtilsKt {
   private static final SentinelValue UNSET_MARKER;
   private static final SentinelValue CLOSED_MARKER;

   /**
    * Non-positive input gives 0 and input from 9223372036854 up gives Long.MAX_VALUE, so the
    * multiply cannot overflow; 1500 gives 1500000000.
    */
   public static final long millisToNanos(long $this$millisToNanos) {
      return $this$millisToNanos <= 0L?0L:($this$millisToNanos >= 9223372036854L?Long.MAX_VALUE:1000000L * $this$millisToNanos);
   }

   public static final SentinelValue getUNSET_MARKER() {
      return UNSET_MARKER;
   }

   public static final SentinelValue getCLOSED_MARKER() {
      return CLOSED_MARKER;
   }

   public static final SentinelValue getUnsetMarker() {
      return UNSET_MARKER;
   }

   public static final SentinelValue getClosedMarker() {
      return CLOSED_MARKER;
   }

   static {
      SentinelValue unset = new SentinelValue(StringDecoder2.decode(""));
      UNSET_MARKER = unset;
      SentinelValue closed = new SentinelValue(StringDecoder2.decode(""));
      CLOSED_MARKER = closed;
   }
}
