/*
 * Immutable value pairing a TrackedEvent key with a long stamp. Two instances are equal only when
 * both the key and the stamp match, and hashCode is built from the same two fields, so it can
 * serve as a map or set key.
 */
package unnamed;

public final class KeyStamp {
    private final TrackedEvent key;
    private final long stamp;

    public KeyStamp(TrackedEvent key, long stamp) {
        this.key = key;
        this.stamp = stamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof KeyStamp)) {
            return false;
        } else {
            KeyStamp other = (KeyStamp)o;
            if (!Intrinsics.areEqual(this.key, other.key)) {
                return false;
            } else {
                return this.stamp == other.stamp;
            }
        }
    }

    @Override
    public int hashCode() {
        // The key hash is multiplied by 31 and the stamp's hash is added, matching the two fields
        // that equals compares.
        return this.key.hashCode() * 31 + Long.hashCode(this.stamp);
    }

    public final long getStamp() {
        return this.stamp;
    }

    @Override
    public String toString() {
        String prefix = Strings2.decode("");
        return prefix + this.key + Strings2.decode("") + this.stamp + ")";
    }

    public final TrackedEvent getKey() {
        return this.key;
    }
}
