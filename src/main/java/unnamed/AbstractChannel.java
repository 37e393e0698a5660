/*
 * The channel's monitor guards the queue and closed fields inherited from ChannelQueue. Here each
 * queue change happens inside synchronized(this), while senders and receivers are resumed only
 * after the lock is released. The iterator caches one received value between hasNext and next, and
 * LookupKeys.keyFour marks the cache as empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

/**
 * kotlinx AbstractChannel: the receive side over ChannelQueue. A receive takes the first waiting sender's element
 * (resuming a suspended send), or the close once the queue is drained, or waits as a ReceiveNode. Cancelling closes
 * the channel and drops what the senders left (handleUndeliveredElement).
 */
public abstract class AbstractChannel<E> extends ChannelQueue<E> implements ReceiveChannel<E> {

    protected AbstractChannel(Transform<? super E, Sentinel> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    /** The next element, the ChannelClosed once drained, or LookupKeys.keyFour (nothing to take). */
    protected Object pollInternal() {
        QueueOp sender;
        // Only the head is examined: pending senders are drained before the close is reported, and
        // a waiting receiver at the head means nothing to take.
        synchronized (this) {
            Object first = this.queue.peekFirst();
            if (first instanceof QueueOp) {
                sender = (QueueOp) this.queue.pollFirst();
            } else if (this.closed != null) {
                return this.closed;
            } else {
                return LookupKeys.keyFour;
            }
        }
        // The element is read and the sender resumed outside the lock, so sender code never runs
        // while the channel is held.
        Object element = sender.takeResult();
        // The element is returned whether or not tryPrepare gives a token; execute runs only on a
        // non-null one.
        if (sender.tryPrepare(null) != null) {
            sender.execute();
        }
        return element;
    }

    /** receiveCatching: resumes with Result2 of the element, or of a Failure with the close cause. */
    @Override
    @SuppressWarnings("unchecked")
    public Object receive(Continuation<? super Result2<? extends E>> continuation) {
        // Fast path: an element or the close comes back at once without suspending.
        Object result = pollInternal();
        if (result != LookupKeys.keyFour) {
            return toResult(result);
        }
        CancellableImpl<Object> cont = new CancellableImpl<>(CoroutineIntrinsicsJvm.intercepted((Continuation<Object>) (Continuation) continuation), 1);
        final ReceiveNode<E> node = new ReceiveNode<>(cont);
        boolean queued;
        synchronized (this) {
            // Re-checked under the lock because a sender or a close may have arrived since
            // pollInternal released it; enqueuing then would leave this receiver waiting while
            // something is available.
            queued = this.closed == null && !(this.queue.peekFirst() instanceof QueueOp);
            if (queued) {
                this.queue.addLast(node);
            }
        }
        if (!queued) {
            // Starts over, which now finds the sender or the close; the continuation built above
            // is discarded.
            return receive(continuation);
        }
        // On cancellation the node is removed under the same lock, so it no longer sits in the
        // queue.
        cont.invokeOnCancellation(cause -> {
            synchronized (AbstractChannel.this) {
                this.queue.remove(node);
            }
            return Unit.instance;
        });
        return cont.getResult();
    }

    private static Object toResult(Object polled) {
        // A ChannelClosed becomes a Failure carrying its cause; anything else is wrapped as a
        // plain value.
        if (polled instanceof ChannelClosed) {
            return Result2.wrap(new Result2.Failure(((ChannelClosed<?>) polled).cause));
        }
        return Result2.wrap(polled);
    }

    @Override
    public void cancel(CancellationException cause) {
        // Closing first makes receive return the close instead of waiting; a null cause is
        // replaced by a default CancellationException.
        close(cause != null ? cause : new CancellationException("Channel was cancelled"));
        ArrayList<QueueOp> senders = new ArrayList<>();
        ChannelClosed<?> closedNode;
        synchronized (this) {
            closedNode = this.closed;
            // Only senders are taken out; waiting ReceiveNode entries stay in the queue.
            for (Iterator<Object> it = this.queue.iterator(); it.hasNext(); ) {
                Object node = it.next();
                if (node instanceof QueueOp) {
                    senders.add((QueueOp) node);
                    it.remove();
                }
            }
        }
        if (!senders.isEmpty()) {
            // One sender is passed on its own and several as an ArrayList, the two shapes
            // handleUndeliveredElement accepts; they are completed outside the lock.
            handleUndeliveredElement(senders.size() == 1 ? senders.get(0) : senders, closedNode);
        }
    }

    /** What the cancel took from the queue (one QueueOp or an ArrayList of them): suspended senders get the close. */
    protected void handleUndeliveredElement(Object senders, ChannelClosed<?> closed) {
        if (senders instanceof ArrayList) {
            for (Object sender : (ArrayList<?>) senders) {
                ((QueueOp) sender).complete(closed);
            }
        } else {
            ((QueueOp) senders).complete(closed);
        }
    }

    @Override
    public SuspendIterator<E> iterator() {
        return new SuspendIterator<E>() {
            // Holds the element or Result2.Failure from the last receive until next takes it.
            private Object received = LookupKeys.keyFour;

            @Override
            @SuppressWarnings("unchecked")
            public Object hasNext(final Continuation<? super Boolean> continuation) {
                // A second hasNext before next reuses the cached value instead of receiving again.
                if (received != LookupKeys.keyFour) {
                    return !(received instanceof Result2.Failure);
                }
                Object result = receive(new Continuation<Result2<? extends E>>() {
                    @Override
                    public CoroutineContext getContext() {
                        return continuation.getContext();
                    }

                    @Override
                    public void resumeWith(Object o) {
                        // Unwraps Result2 so that received holds the bare element or Failure, the
                        // same shape as the direct path below.
                        Object value = o instanceof Result2 ? ((Result2<?>) o).getValue() : o;
                        received = value;
                        // A Failure with an exception resumes the caller with that Failure; a
                        // Failure without one resumes with false.
                        if (value instanceof Result2.Failure && ((Result2.Failure) value).exception != null) {
                            continuation.resumeWith(value);
                        } else {
                            continuation.resumeWith(!(value instanceof Result2.Failure));
                        }
                    }
                });
                // EmptyValue.INSTANCE is returned when receive suspended, so the caller suspends
                // too and the callback above fills received later.
                if (result == EmptyValue.INSTANCE) {
                    return result;
                }
                received = result instanceof Result2 ? ((Result2<?>) result).getValue() : result;
                if (received instanceof Result2.Failure && ((Result2.Failure) received).exception != null) {
                    // The cause is rethrown unchecked to the caller.
                    throw ChannelQueue.<RuntimeException>rethrow(((Result2.Failure) received).exception);
                }
                return !(received instanceof Result2.Failure);
            }

            @Override
            @SuppressWarnings("unchecked")
            public E next() {
                Object value = received;
                // Calling next without a true hasNext, or after the end, throws.
                if (value == LookupKeys.keyFour || value instanceof Result2.Failure) {
                    throw new IllegalStateException("'hasNext' should be called prior to 'next' invocation");
                }
                // Clearing the cache makes the next hasNext receive a fresh element.
                received = LookupKeys.keyFour;
                return (E) value;
            }
        };
    }
}
