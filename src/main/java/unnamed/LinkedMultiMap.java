/*
 * Keeps a stack of values per key and orders keys in a circular doubly linked list anchored at a
 * sentinel head, with keyToNode for lookup. put appends a new key at the tail. get moves its key
 * to the front and pops that key's newest value. removeLast takes values from the key nearest the
 * tail, dropping emptied keys on the way. perform() is called on a passed key that duplicates a
 * stored one and on a stored key when it is dropped.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class LinkedMultiMap<K extends Poolable, V> {
    /**
     * Sentinel with a null key; head.next is the front and head.prev the tail, and both point to
     * head when the list is empty.
     */
    private final Node2<K, V> head = new Node2<>();
    private final Map<K, Node2<K, V>> keyToNode = new HashMap<>();

    /**
     * Expects node.prev and node.next to be set already, and points both neighbours back at the
     * node.
     */
    private static <K, V> void link(Node2<K, V> next) {
        next.next.prev = next;
        next.prev.next = next;
    }

    private static <K, V> void unlink(Node2<K, V> e) {
        e.prev.next = e.next;
        e.next.prev = e.prev;
    }

    /**
     * unlink first detaches a node that is already listed; a fresh node points to itself, so
     * unlink leaves it unchanged.
     */
    private void addLast(Node2<K, V> node) {
        unlink(node);
        node.prev = head.prev;
        node.next = head;
        link(node);
    }

    private void moveToFront(Node2<K, V> node) {
        unlink(node);
        node.prev = head;
        node.next = head.next;
        link(node);
    }

    public void put(K key, V value) {
        Node2<K, V> node = keyToNode.get(key);
        if (node == null) {
            node = new Node2<>(key);
            addLast(node);
            keyToNode.put(key, node);
        } else {
            // The stored node keeps its original key, so perform() goes to the passed duplicate.
            key.perform();
        }
        // Values stack per key, so the newest value added is the first popped.
        node.add(value);
    }

    @Nullable
    public V removeLast() {
        Node2<K, V> last = head;

        // Walks from the tail toward head; after put(a,1) and put(b,2), removeLast returns 2 from
        // b, and a second call finds b empty, unlinks it, calls perform on its key and returns 1
        // from a.
        while ((last = last.prev).equals(head) == false) {
            V value = last.pop();
            if (value != null) {
                return value;
            } else {
                unlink(last);
                keyToNode.remove(last.key);
                last.key.perform();
            }
        }
        return null;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(Strings2.decode(""));
        boolean hasItem = false;

        Node2<K, V> current = head.next;
        while (current.equals(head) == false) {
            hasItem = true;
            sb.append('{').append(current.key).append(':').append(current.size()).append(Strings2.decode(""));
            current = current.next;
        }

        if (hasItem) {
            // Trims the two characters appended after the last entry.
            sb.delete(sb.length() - 2, sb.length());
        }

        sb.append(Strings2.decode(""));
        return sb.toString();
    }

    @Nullable
    public V get(K key) {
        // A missing key still gets an empty node, which is moved to the front even though pop then
        // returns null; it stays listed until removeLast reaches it.
        Node2<K, V> node = keyToNode.get(key);
        if (node == null) {
            node = new Node2<K, V>(key);
            keyToNode.put(key, node);
        } else {
            key.perform();
        }
        moveToFront(node);
        return node.pop();
    }

    private static class Node2<K, V> {
        /**
         * New nodes link to themselves, which keeps unlink harmless before the first insertion.
         */
        Node2<K, V> prev = this;
        Node2<K, V> next = this;
        final K key;
        private List<V> values;

        Node2() {
            this(null);
        }

        Node2(K key) {
            this.key = key;
        }

        public int size() {
            return values != null ? values.size() : 0;
        }

        @Nullable
        public V pop() {
            int size = size();
            // Takes from the end of the list, so the newest value comes out first; returns null
            // when values was never created or is empty.
            return size > 0 ? values.remove(size - 1) : null;
        }

        public void add(V value) {
            if (values == null) {
                values = new ArrayList<>();
            }
            values.add(value);
        }
    }
}
