package unnamed;

// kotlinx LockFreeTaskQueueCore under the obfuscated name B8YH7_3 (see QueueNode): v1uBHa_y = addLast,
// z6 = removeFirstOrNull, b_N0 = REMOVE_FROZEN, UpJ_00 = next, OQW = close, C37Z_HBv = isEmpty.
public final class B8YH7_3<E> extends QueueNode<E> {
    public static final Object b_N0 = EMPTY;

    public B8YH7_3(int capacity, boolean singleConsumer) {
        super(capacity, singleConsumer);
    }

    public int v1uBHa_y(E element) {
        return tryAddLast(element);
    }

    public Object z6() {
        return removeFirstOrNull();
    }

    @SuppressWarnings("unchecked")
    public B8YH7_3<E> UpJ_00() {
        return (B8YH7_3<E>) next();
    }

    public boolean OQW() {
        return tryClose();
    }

    public boolean C37Z_HBv() {
        return isEmpty();
    }
}
