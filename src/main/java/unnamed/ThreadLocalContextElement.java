/*
 * Identifies a ThreadLocalElement in a coroutine context by the ThreadLocal it wraps. Two keys
 * built on the same ThreadLocal are equal and hash alike, so either one finds the same element.
 */
package unnamed;

public final class ThreadLocalContextElement implements CoroutineContext.Key<ThreadLocalElement<?>> {
   private final ThreadLocal<?> threadLocal;

   public ThreadLocalContextElement(ThreadLocal<?> threadLocal) {
      this.threadLocal = threadLocal;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ThreadLocalContextElement)) {
         return false;
      } else {
         ThreadLocalContextElement element = (ThreadLocalContextElement)other;
         return Intrinsics.areEqual(this.threadLocal, element.threadLocal);
      }
   }

   @Override
   public int hashCode() {
      // The hash follows threadLocal, matching equals, which compares only that field.
      return this.threadLocal.hashCode();
   }

   @Override
   public String toString() {
      return StringDecoder.decode("") + this.threadLocal + ')';
   }
}
