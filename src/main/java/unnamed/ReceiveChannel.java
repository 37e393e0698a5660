/*
 * Receive side of a channel: cancellation with a cause, suspending iteration, and single receives
 * through a continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ReceiveChannel<E> extends CancellableChannel<E> {
   void cancel(CancellationException cause);

   SuspendIterator<E> iterator();

   Object receive(Continuation<? super Result2<? extends E>> continuation);
}
