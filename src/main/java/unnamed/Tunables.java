/*
 * Channel interface that joins sending and cancelling. It exposes a shared Limits instance whose
 * maxSize is computed once, when Limits is first loaded, from ForwardingFacade.getIntProperty
 * called with 64, 1 and 2147483646.
 */
package unnamed;

public interface Tunables<E> extends SendChannel<E>, CancellableChannel<E> {

   String DEFAULT_TEXT = StringDecoder2.decode("");
   Limits SHARED_LIMITS = Limits.SHARED;

   public static final class Limits {
      public static final String KEY = StringDecoder2.decode("");
      private static final int maxSize;
      static final Limits SHARED;

      static {
         SHARED = new Limits();
         maxSize = ForwardingFacade.getIntProperty(StringDecoder2.decode(""), 64, 1, 2147483646);
      }

      private Limits() {
      }

      public final int getMaxSize() {
         return maxSize;
      }
   }
}
