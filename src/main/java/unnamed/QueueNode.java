package unnamed;

import java.util.ArrayDeque;

// kotlinx LockFreeTaskQueueCore under the name QueueNode: a queue segment (LockFreeQueue holds one).
// This copy keeps the elements under the segment's own lock in a growing deque, so a segment never
// freezes: next() is the segment itself, and removeFirstOrNull() gives null when empty.
// tryAddLast answers 0 (added), 1 (segment frozen: go on with next()) or 2 (closed).
public class QueueNode<E> {
    // REMOVE_FROZEN: what removeFirstOrNull gives when the segment moved on (never here)
    public static final Object EMPTY = new SentinelValue("REMOVE_FROZEN");

    private final ArrayDeque<Object> elements;
    private boolean closed;

    public QueueNode(int capacity, boolean singleConsumer) {
        this.elements = new ArrayDeque<>(capacity);
    }

    public final synchronized int tryAddLast(E element) {
        if (closed) {
            return 2;
        }
        elements.addLast(element);
        return 0;
    }

    public final synchronized Object removeFirstOrNull() {
        return elements.pollFirst();
    }

    public final QueueNode<E> next() {
        return this;
    }

    public final synchronized int size() {
        return elements.size();
    }

    public final synchronized boolean isEmpty() {
        return elements.isEmpty();
    }

    public final synchronized boolean isClosed() {
        return closed;
    }

    // close(): no element is added afterwards
    public final synchronized boolean tryClose() {
        closed = true;
        return true;
    }
}
