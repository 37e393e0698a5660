/*
 * Pumps a channel into a suspending collector as a resumable state machine. invokeSuspend
 * alternates between receiving and emitting, and returns EmptyValue.INSTANCE whenever a call
 * suspends. When resumed, it continues from label with that call's result. A label of 0 means a
 * receive is due, 1 that a received value is in hand, and 2 that an emit has finished. Any failure
 * cancels the channel before it propagates.
 */
package unnamed;

import java.util.concurrent.CancellationException;

// kotlinx emitAll(FlowCollector, ReceiveChannel) (emitAllImpl, consuming): receives the channel's elements one by one
// and emits each to the collector until the channel closes (a close cause is thrown); the channel is cancelled at the end.
final class FlowEmitter extends BaseContinuationImpl {
    private final SuspendTransform<Object> collector;
    private final ReceiveChannel<?> channel;
    private int label;

    @SuppressWarnings("unchecked")
    private FlowEmitter(SuspendTransform<?> collector, ReceiveChannel<?> channel, TaskContinuation<?> completion) {
        super(completion);
        this.collector = (SuspendTransform<Object>) collector;
        this.channel = channel;
    }

    static <T> Object emitAll(SuspendTransform<? super T> collector, ReceiveChannel<? extends T> channel, Continuation<? super Unit> continuation) {
        return new FlowEmitter(collector, channel, continuation).invokeSuspend(Sentinel.instance);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object invokeSuspend(Object result) {
        try {
            while (true) {
                if (this.label == 0) {
                    // label is set before the receive, so a resume after suspension enters the
                    // label-1 branch with the received value as result.
                    this.label = 1;
                    result = this.channel.receive((Continuation) this);
                    if (result == EmptyValue.INSTANCE) {
                        return result;
                    }
                }
                if (this.label == 1) {
                    Object value = result instanceof Result2 ? ((Result2<?>) result).getValue() : result;
                    // A Failure with a null exception means the channel closed without a cause, so
                    // the loop ends normally.
                    if (value instanceof Result2.Failure) {
                        Throwable cause = ((Result2.Failure) value).exception;
                        if (cause != null) {
                            throw cause;
                        }
                        this.channel.cancel(null);
                        return Sentinel.instance;
                    }
                    // label is 2 before emitting, so a resumed call skips both branches and only
                    // checks the collector's result.
                    this.label = 2;
                    result = this.collector.applySuspend(Result2.throwOnFailure(value), (Continuation) this);
                    if (result == EmptyValue.INSTANCE) {
                        return result;
                    }
                }
                ResultKt2.throwOnFailure(result);
                this.label = 0;
            }
        } catch (Throwable cause) {
            // Also reached by the close cause thrown above. Other throwables are wrapped: an
            // IOException from the collector cancels the channel with a CancellationException
            // whose message is the IOException's toString and whose cause is that IOException, and
            // then the IOException itself is rethrown.
            this.channel.cancel(cause instanceof CancellationException ? (CancellationException) cause
                    : (CancellationException) new CancellationException(cause.toString()).initCause(cause));
            throw FlowEmitter.<RuntimeException>rethrow(cause);
        }
    }

    /**
     * The unchecked cast to X lets a checked Throwable leave invokeSuspend without a throws
     * clause; the throw at the call site only satisfies the compiler, since rethrow never returns.
     */
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> X rethrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}
