package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * kotlinx AbstractSendChannel under the name ChannelQueue: the send side of a channel. One queue, under the channel's
 * lock, holds either waiting senders (QueueOp: Execute = an element sent into an unlimited buffer, or a suspended
 * send) or waiting receivers (Channel = ReceiveOrClosed nodes); closing puts a ChannelClosed after them.
 */
public abstract class ChannelQueue<E> {
    protected final Transform<? super E, Sentinel> onUndeliveredElement;
    final ArrayDeque<Object> queue = new ArrayDeque<>();
    ChannelClosed<?> closed;

    protected ChannelQueue(Transform<? super E, Sentinel> onUndeliveredElement) {
        this.onUndeliveredElement = onUndeliveredElement;
    }

    // kotlinx isBufferAlwaysEmpty, isBufferEmpty, isBufferAlwaysFull, isBufferFull, in this order
    protected abstract boolean isUnbounded();

    protected abstract boolean isDropping();

    protected abstract boolean isBufferFull();

    protected abstract boolean isSendSupported();

    /** An element sent into an unlimited buffer (kotlinx SendBuffered). */
    public static final class Execute<E> extends QueueOp {
        public final E element;

        public Execute(E element) {
            this.element = element;
        }

        @Override
        public void execute() {
        }

        @Override
        public SentinelValue tryPrepare(kotlinx.coroutines.internal.kC_6N43.kC_6N43_2 prepareOp) {
            return ResumeTokens.TOKEN;
        }

        @Override
        public void complete(ChannelClosed<?> channelClosed) {
        }

        @Override
        public Object takeResult() {
            return element;
        }
    }

    /** A send suspended until a receiver takes its element (kotlinx SendElement). */
    static final class SuspendedSend<E> extends QueueOp {
        final E element;
        final CancellableImpl<Sentinel> cont;

        SuspendedSend(E element, CancellableImpl<Sentinel> cont) {
            this.element = element;
            this.cont = cont;
        }

        @Override
        public void execute() {
            cont.resumeValue(ResumeTokens.TOKEN);
        }

        @Override
        public SentinelValue tryPrepare(kotlinx.coroutines.internal.kC_6N43.kC_6N43_2 prepareOp) {
            return cont.tryResume(Sentinel.instance, null) != null ? ResumeTokens.TOKEN : null;
        }

        @Override
        public void complete(ChannelClosed<?> channelClosed) {
            cont.resumeWith(ResultKt2.createFailure(channelClosed.getSendException()));
        }

        @Override
        public Object takeResult() {
            return element;
        }
    }

    /** Hands the element to a waiting receiver: keyTwo (offer success), keyThree (failed: none waits) or the close. */
    @SuppressWarnings("unchecked")
    protected Object sendInternal(E element) {
        while (true) {
            Channel<E> receiver;
            synchronized (this) {
                Object first = queue.peekFirst();
                if (first instanceof Channel && !(first instanceof QueueOp)) {
                    queue.pollFirst();
                    receiver = (Channel<E>) first;
                } else if (closed != null) {
                    return closed;
                } else {
                    return LookupKeys.keyThree;
                }
            }
            if (receiver.tryOffer(element, null) != null) {
                receiver.completeOffer(element);
                return receiver.getOnSend();
            }
        }
    }

    /** Buffers the element (null), unless a receiver waits (returned, to be retried) or the channel is closed. */
    protected Channel<?> findSender(E element) {
        synchronized (this) {
            Object last = queue.peekLast();
            if (last instanceof Channel && !(last instanceof QueueOp)) {
                return (Channel<?>) last;
            }
            if (closed != null) {
                return (ChannelClosed<?>) closed;
            }
            queue.addLast(new Execute<>(element));
            return null;
        }
    }

    /** trySend: true when a receiver or the buffer took the element; throws once the channel is closed. */
    public boolean offer(E element) {
        Object result = sendInternal(element);
        if (result == LookupKeys.keyTwo) {
            return true;
        }
        if (result instanceof ChannelClosed) {
            throw ChannelQueue.<RuntimeException>rethrow(((ChannelClosed<?>) result).getSendException());
        }
        return false;
    }

    /** Sends the element, suspending until a receiver takes it when nothing can buffer it. */
    @SuppressWarnings("unchecked")
    public Object send(E element, Continuation<? super Sentinel> continuation) {
        if (offer(element)) {
            return Sentinel.instance;
        }
        CancellableImpl<Sentinel> cont = new CancellableImpl<>(CoroutineIntrinsicsJvm.intercepted((Continuation<Sentinel>) continuation), 1);
        final SuspendedSend<E> node = new SuspendedSend<>(element, cont);
        boolean queued;
        synchronized (this) {
            Object first = queue.peekFirst();
            queued = closed == null && !(first instanceof Channel && !(first instanceof QueueOp));
            if (queued) {
                queue.addLast(node);
            }
        }
        if (!queued) {
            // a receiver came (or the channel closed) meanwhile: go round again
            return send(element, continuation);
        }
        cont.invokeOnCancellation(cause -> {
            synchronized (ChannelQueue.this) {
                queue.remove(node);
            }
            return Unit.instance;
        });
        return cont.getResult();
    }

    /** Closes the channel: waiting receivers get the close; buffered elements stay to be received. */
    public boolean close(Throwable cause) {
        ArrayList<Channel<?>> receivers = new ArrayList<>();
        ChannelClosed<E> closedNode = new ChannelClosed<>(cause);
        synchronized (this) {
            if (closed != null) {
                return false;
            }
            closed = closedNode;
            for (Iterator<Object> it = queue.iterator(); it.hasNext(); ) {
                Object node = it.next();
                if (node instanceof Channel && !(node instanceof QueueOp)) {
                    receivers.add((Channel<?>) node);
                    it.remove();
                }
            }
        }
        for (Channel<?> receiver : receivers) {
            ((ReceiveNode<?>) receiver).resumeClosed(closedNode);
        }
        return true;
    }

    public synchronized boolean isClosedForSend() {
        return closed != null;
    }

    /** A receive waiting for an element (kotlinx ReceiveElement): resumed with Result2 of the element or the close. */
    static final class ReceiveNode<E> implements Channel<E> {
        final CancellableImpl<Object> cont;

        ReceiveNode(CancellableImpl<Object> cont) {
            this.cont = cont;
        }

        @Override
        public Object getOnSend() {
            return LookupKeys.keyTwo;
        }

        @Override
        public SentinelValue tryOffer(E element, kotlinx.coroutines.internal.kC_6N43.kC_6N43_2 select) {
            return cont.tryResume(Result2.wrap(element), null) != null ? ResumeTokens.TOKEN : null;
        }

        @Override
        public void completeOffer(E element) {
            cont.resumeValue(ResumeTokens.TOKEN);
        }

        void resumeClosed(ChannelClosed<?> closed) {
            cont.resumeWith(Result2.wrap(new Result2.Failure(closed.cause)));
        }
    }

    @SuppressWarnings("unchecked")
    static <X extends Throwable> X rethrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}
