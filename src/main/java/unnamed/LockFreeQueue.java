/*
 * Lets threads add and remove without locks by working on chained QueueNode segments. _cur points
 * at the current segment, and when that segment can take no more work the operation advances _cur
 * to the next segment with compareAndSet and retries.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue<E> {
    private static final AtomicReferenceFieldUpdater curUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class,   StringDecoder2.decode(""));
    private volatile Object _cur;

    public LockFreeQueue(boolean nodeLifecycleCheckEnabled) {
        // The first segment is created with capacity 8.
        this._cur = new QueueNode(8, nodeLifecycleCheckEnabled);
    }

    public final E removeFirst() {
        while (true) {
            QueueNode cur = (QueueNode) _cur;
            Object removed = cur.removeFirstOrNull();
            // EMPTY means this segment has nothing left to give, so the queue advances to the next
            // segment. If another thread has already advanced, the CAS fails and the loop simply
            // rereads _cur.
            if (removed != QueueNode.EMPTY) {
                return (E)removed;
            }
            curUpdater.compareAndSet(this, cur, cur.next());
        }
    }

    public final int size() {
        QueueNode cur = (QueueNode) _cur;
        return cur.size();
    }

    public final void close() {
        while (true) {
            QueueNode cur = (QueueNode) _cur;
            if (cur.tryClose()) {
                return;
            }
            // The CAS only moves _cur forward from cur, so competing closers cannot skip a
            // segment.
            curUpdater.compareAndSet(this, cur, cur.next());
        }
    }

    public final boolean addLast(E element) {
        while (true) {
            QueueNode cur = (QueueNode) _cur;
            // A state of 0 means the element was stored, 1 moves to the next segment and retries,
            // and 2 makes addLast return false; any other value retries the same segment.
            int state = cur.tryAddLast(element);
            if (state == 0) {
                return true;
            }
            if (state != 1) {
                if (state != 2) {
                    continue;
                }
                return false;
            }
            curUpdater.compareAndSet(this, cur, cur.next());
        }
    }
}
