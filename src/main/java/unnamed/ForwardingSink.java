/*
 * Sink that passes each write, flush, close and timeout call straight to a wrapped Sink;
 * subclasses override methods to observe or change data before it is forwarded.
 */
package unnamed;

import okio.Timeout;

public abstract class ForwardingSink implements Sink {
    private final Sink delegate;

    public ForwardingSink(Sink delegate) {
        // Rejects a null delegate at construction, so the forwarding methods need no null checks.
        Intrinsics.checkParameterIsNotNull(delegate, StringDecoder2.decode(""));
        this.delegate = delegate;
    }

    /**
     * Returns the same object as delegate().
     */
    public final Sink _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    public final Sink delegate() {
        return this.delegate;
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // Renders as the concrete subclass name with the delegate's text in parentheses, e.g.
        // MySink(inner).
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("(");
        builder.append(this.delegate);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void write(Buffer buffer, long count) {
        Intrinsics.checkParameterIsNotNull(buffer, StringDecoder2.decode(""));
        // The byte count is forwarded unchanged.
        this.delegate.write(buffer, count);
    }
}
