/*
 * Marks a closed channel in the queue of pending channel operations and carries an optional close
 * cause. Senders and receivers that reach it get this same object back as their send slot or their
 * result. Its offer and prepare hooks always return ResumeTokens.TOKEN, and its completion hooks
 * do nothing. The exception to raise comes from getReceiveException or getSendException.
 */
package unnamed;

import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import kotlinx.coroutines.channels.ClosedSendChannelException;

public final class ChannelClosed<E> extends QueueOp implements Channel<E> {
    public final Throwable cause;

    public ChannelClosed(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public void completeOffer(E e) {
    }

    public final Throwable getReceiveException() {
        Throwable th = this.cause;
        // Without a cause, a new ClosedReceiveChannelException is created on every call; with a
        // cause, the same stored object is returned each time.
        return th == null ? new ClosedReceiveChannelException(StringDecoder2.decode("")) : th;
    }

    public final Throwable getSendException() {
        Throwable th = this.cause;
        // The same rule as for receiving, but a ClosedSendChannelException is built when no cause
        // was given.
        return th == null ? new ClosedSendChannelException(StringDecoder2.decode("")) : th;
    }

    @Override
    public ChannelClosed<E> getOnSend() {
        return this;
    }

    @Override
    public SentinelValue tryOffer(E e, kotlinx.coroutines.internal.kC_6N43.kC_6N43_2 prepareOp) {
        return ResumeTokens.TOKEN;
    }

    @Override
    public SentinelValue tryPrepare(kotlinx.coroutines.internal.kC_6N43.kC_6N43_2 prepareOp) {
        return ResumeTokens.TOKEN;
    }

    @Override
    public void complete(ChannelClosed<?> channelClosed) {
    }

    @Override
    public ChannelClosed<E> takeResult() {
        return this;
    }

    @Override
    public void execute() {
    }

    @Override
    public String toString() {
        return StringDecoder2.decode("") + DebugStrings.identityHex(this) + '[' + this.cause + ']';
    }
}
