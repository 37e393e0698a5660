/*
 * Creates a dispatcher bound to the calling thread, so call it on the thread that should run the
 * work.
 */
package unnamed;

public final class CurrentThreadKt {
   public static final CoroutineDispatcherBase createThreadContext() {
      return new ThreadDispatcher2(Thread.currentThread());
   }
}
