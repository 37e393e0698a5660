/*
 * Carries either the given cause or, when it is null, a new CancellationException whose message
 * includes the continuation, and passes it on with the handled flag. markResumed switches the
 * volatile _resumed from 0 to 1 once, through an atomic field updater.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeGuardException extends HandledThrowable {
    private volatile int _resumed = 0;
    /**
     * The updater reaches the field through reflection by name, so that field must stay a volatile
     * int.
     */
    private static final AtomicIntegerFieldUpdater resumedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ResumeGuardException.class,
                    StringDecoder2.decode("")
            );

    public ResumeGuardException(Continuation<?> continuation, Throwable cause, boolean handled) {
        super(cause == null
                ? new CancellationException(StringDecoder2.decode("") + continuation
                + StringDecoder2.decode("")) : cause, handled);
    }

    // Returns true only for the first caller.
    public final boolean markResumed() {
        return resumedUpdater.compareAndSet(this, 0, 1);
    }
}
