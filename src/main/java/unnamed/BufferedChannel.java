/*
 * Channel variant that reports itself as unbounded, dropping and never full, and overrides sending
 * and the handling of undelivered elements. sendInternal retries the base send, searching for a
 * waiting sender whenever the base returns keyThree, and ends on keyTwo, on a closed channel or
 * with an exception. handleUndeliveredElement completes pending queue operations against a closed
 * channel and passes leftover elements to the optional onUndeliveredElement callback, rethrowing
 * any collected failure afterwards.
 */
package unnamed;

import java.util.ArrayList;

import kotlinx.coroutines.internal.UndeliveredElementException;

public class BufferedChannel<E> extends AbstractChannel<E> {
    public BufferedChannel(Transform<? super E, Sentinel> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override // unnamed.AbstractChannel
    protected final boolean isUnbounded() {
        return true;
    }

    @Override // unnamed.AbstractChannel
    protected final boolean isDropping() {
        return true;
    }

    @Override // unnamed.AbstractChannel
    protected final boolean isBufferFull() {
        return false;
    }

    @Override // unnamed.AbstractChannel
    protected final boolean isSendSupported() {
        return false;
    }

    @Override // unnamed.AbstractChannel
    protected Object sendInternal(E e) {
        Object sendInternal;
        // Loops until the base send returns something other than keyThree, or until findSender
        // yields null or a closed channel; any other findSender result starts another attempt.
        while (true) {
            sendInternal = super.sendInternal(e);
            SentinelValue sentinelValue = LookupKeys.keyTwo;
            if (sendInternal == sentinelValue) {
                return sentinelValue;
            }
            if (sendInternal != LookupKeys.keyThree) {
                break;
            }
            Channel<?> l = findSender(e);
            if (l == null) {
                return sentinelValue;
            }
            if (l instanceof ChannelClosed) {
                return l;
            }
        }
        // Any final result that is not a ChannelClosed counts as an unexpected state and is
        // reported with the result appended to the message.
        if (!(sendInternal instanceof ChannelClosed)) {
            String s = Intrinsics.stringPlus(StringDecoder.decode(""), sendInternal);
            throw new IllegalStateException(s.toString());
        }
        return sendInternal;
    }

    @Override // unnamed.AbstractChannel
    protected void handleUndeliveredElement(Object obj, ChannelClosed<?> closed) {
        UndeliveredElementException th = null;
        if (obj == null) {
            return;
        }
        // A list holds several queued operations and is walked from the last index down to 0, so a
        // list of three items is handled at indices 2, 1 and 0.
        if (obj instanceof ArrayList) {
            ArrayList list = (ArrayList) obj;
            int i = list.size() - 1;
            if (i >= 0) {
                while (true) {
                    int i2 = i - 1;
                    QueueOp queueOp = (QueueOp) list.get(i);
                    // Execute entries carry an element that was never delivered, so it goes to the
                    // callback along with the exception collected so far, and the callback's
                    // return becomes the exception kept; other operations are completed with the
                    // closed channel.
                    if (queueOp instanceof ChannelQueue.Execute) {
                        Transform transform = this.onUndeliveredElement;
                        if (transform == null) {
                            th = null;
                        } else {
                            th = OnUndeliveredElementKt.callUndeliveredElement(transform, ((ChannelQueue.Execute) queueOp).element, th);
                        }
                    } else {
                        queueOp.complete(closed);
                    }
                    if (i2 < 0) {
                        break;
                    }
                    i = i2;
                }
            }
        } else {
            QueueOp queueOp = (QueueOp) obj;
            if (queueOp instanceof ChannelQueue.Execute) {
                Transform transform2 = this.onUndeliveredElement;
                if (transform2 != null) {
                    th = OnUndeliveredElementKt.callUndeliveredElement(transform2, ((ChannelQueue.Execute) queueOp).element, null);
                }
            } else {
                queueOp.complete(closed);
            }
        }
        // The collected exception is thrown only after every operation has been visited.
        if (th != null) {
            throw th;
        }
    }
}
