/*
 * Immutable pair of two nullable values. Equality and hash cover both values, and toString prints
 * them in parentheses around a decoded separator.
 */
package unnamed;

import java.io.Serializable;

// Kotlin Pair: two values; data-class equality. Pair2 is the same under the name Pairs.of makes.
public class Pair<A, B> implements Serializable {
    private final A first;
    private final B second;

    public Pair(A a, B b) {
        this.first = a;
        this.second = b;
    }

    public final B component2() {
        return this.second;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses instanceof, so any subclass instance with equal values also compares equal.
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair2 = (Pair) obj;
        return Intrinsics.areEqual(this.first, pair2.first) && Intrinsics.areEqual(this.second, pair2.second);
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public int hashCode() {
        A a = this.first;
        int i = 0;
        // The hash is 31 times the first value's hash plus the second's, with null counting as 0;
        // hashes 1 and 2 give 33.
        int hashCode = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        if (b != null) {
            i = b.hashCode();
        }
        return i + hashCode;
    }

    public String toString() {
        return "(" + this.first + StringDecoder.decode("Z2w=") + this.second + ')';
    }

    public final A component1() {
        return this.first;
    }
}
