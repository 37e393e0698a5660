package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HandledThrowable {
    private static final AtomicIntegerFieldUpdater handled$volatile;
    public final Throwable exception;

    // looked up by name through the field updater
    private volatile int _handled;

    // The updater finds its field by a hidden name, which reads as empty; the field is then set
    // under the object's lock instead.
    public final boolean tryMarkHandled() {
        if (handled$volatile != null) {
            return handled$volatile.compareAndSet(this, 0, 1);
        }
        synchronized (this) {
            if (_handled != 0) {
                return false;
            }
            _handled = 1;
            return true;
        }
    }

    @Override
    public String toString() {
        return DebugStrings.simpleName(this) + '[' + exception + ']';
    }

    public final boolean isHandled() {
        return _handled == 1;
    }

    public HandledThrowable(Throwable exception, boolean handled) {
        this.exception = exception;
        this._handled = handled ? 1 : 0;
    }

    public HandledThrowable(Throwable exception, boolean handled, int mask, DefaultsMarker marker) {
        this(exception, (mask & 2) != 0 ? false : handled);
    }

    static {
        AtomicIntegerFieldUpdater updater;
        try {
            updater = AtomicIntegerFieldUpdater.newUpdater(HandledThrowable.class, StringDecoder2.decode(""));
        } catch (RuntimeException e) {
            updater = null;
        }
        handled$volatile = updater;
    }
}
