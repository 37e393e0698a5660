/*
 * Runs a cancellation handler at most once, however many times or from however many threads
 * onCancelled is reached, by using an atomic flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

final class InvokeOnceHandler extends JobNode {
    // Looked up by name through invokedUpdater.
    private volatile int _invoked;
    private final Transform<Throwable, Sentinel> handler;

    /**
     * AtomicIntegerFieldUpdater requires the named field to be a volatile int, or creating the
     * updater fails when the class loads.
     */
    private static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class,
            StringDecoder2.decode(""));

    public InvokeOnceHandler(Transform<? super Throwable, Sentinel> handler) {
        this.handler = (Transform<Throwable, Sentinel>) handler;
        this._invoked = 0;
    }

    @Override
    public void onCancelled(Throwable cause) {
        // Only the call that changes the flag from 0 to 1 runs the handler; every later call does
        // nothing.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }

    }

    @Override
    public Object invoke(Object cause) {
        // Casts its argument to Throwable and always returns the shared Sentinel.
        this.onCancelled((Throwable) cause);
        return Sentinel.instance;
    }
}
