/*
 * An array-backed min-heap in which each node records its heap and its array slot, and swap keeps
 * that slot current so remove can go straight to a node's index. peek, removeFirstOrNull and
 * remove are synchronized and reach firstImpl and removeAtImpl while holding the heap's lock.
 */
package unnamed;

import java.util.Arrays;

// kotlinx ThreadSafeHeap: a binary min-heap of nodes that know their
// heap (getTarget) and their index in it (getSize), under the heap's own lock.
public class ThreadSafeHeap<T extends TargetHolder & Comparable<T>> {
    private TargetHolder[] a;
    private int size;

    public final synchronized boolean isEmpty() {
        return size == 0;
    }

    public final synchronized int getSize() {
        return size;
    }

    public final synchronized T peek() {
        return firstImpl();
    }

    public final synchronized T removeFirstOrNull() {
        return size > 0 ? removeAtImpl(0) : null;
    }

    public final synchronized boolean remove(T node) {
        // A node with no heap recorded is in no heap, so nothing is removed.
        if (node.getTarget() == null) {
            return false;
        }
        removeAtImpl(node.getSize());
        return true;
    }

    @SuppressWarnings("unchecked")
    public final T firstImpl() {
        return a == null ? null : (T) a[0];
    }

    @SuppressWarnings("unchecked")
    public final T removeAtImpl(int index) {
        // The last node fills the hole: e.g. removing index 1 of 5 swaps a[4] into slot 1, which
        // then sifts up if it is smaller than its parent and down otherwise.
        size--;
        if (index < size) {
            swap(index, size);
            int parent = (index - 1) / 2;
            if (index > 0 && ((T) a[index]).compareTo((T) a[parent]) < 0) {
                swap(index, parent);
                siftUpFrom(parent);
            } else {
                siftDownFrom(index);
            }
        }
        // The removed node now sits in the old last slot; its heap and slot are cleared to null
        // and -1, and the slot is emptied.
        T result = (T) a[size];
        result.setTarget(null);
        result.setSize(-1);
        a[size] = null;
        return result;
    }

    public final synchronized void addImpl(T node) {
        node.setTarget(this);
        if (a == null) {
            // Capacity starts at 4 and doubles whenever the array is full: 4, 8, 16.
            a = new TargetHolder[4];
        } else if (size >= a.length) {
            a = Arrays.copyOf(a, size * 2);
        }
        int i = size++;
        a[i] = node;
        node.setSize(i);
        siftUpFrom(i);
    }

    @SuppressWarnings("unchecked")
    private void siftUpFrom(int i) {
        while (i > 0) {
            int parent = (i - 1) / 2;
            // An equal key stops the climb, so a new node stays below earlier equal nodes.
            if (((T) a[parent]).compareTo((T) a[i]) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    @SuppressWarnings("unchecked")
    private void siftDownFrom(int i) {
        while (true) {
            int j = 2 * i + 1;
            if (j >= size) {
                return;
            }
            // Taking the smaller child keeps the parent no greater than both children.
            if (j + 1 < size && ((T) a[j + 1]).compareTo((T) a[j]) < 0) {
                j++;
            }
            if (((T) a[i]).compareTo((T) a[j]) <= 0) {
                return;
            }
            swap(i, j);
            i = j;
        }
    }

    private void swap(int i, int j) {
        TargetHolder ni = a[j];
        TargetHolder nj = a[i];
        a[i] = ni;
        a[j] = nj;
        // Both nodes' stored slots are updated here, and remove depends on them.
        ni.setSize(i);
        nj.setSize(j);
    }
}
