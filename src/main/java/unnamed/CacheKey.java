/*
 * Immutable composite key of width, height, depth and timestamp, compared by value so that keys
 * with equal fields match in hash-based collections.
 */
package unnamed;

public final class CacheKey {

    private final int width;
    private final int height;
    private final int depth;
    private final long timestamp;

    public CacheKey(int width, int height, int depth, long timestamp) {
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.timestamp = timestamp;
    }

    public final int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CacheKey)) return false;
        CacheKey that = (CacheKey) o;
        // All four fields must match. equals and hashCode use the same fields, which keeps the
        // contract that equal keys hash alike.
        if (this.width != that.width) return false;
        if (this.height != that.height) return false;
        if (this.depth != that.depth) return false;
        return this.timestamp == that.timestamp;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31 in declaration order; width 1, height 2, depth
        // 3 and timestamp 0 give ((1*31+2)*31+3)*31+0 = 31806.
        int result = width;
        result = 31 * result + height;
        result = 31 * result + depth;
        result = 31 * result + Long.hashCode(timestamp);
        return result;
    }

    public final int getDepth() {
        return depth;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + width
                + StringDecoder.decode("") + height + StringDecoder.decode("")
                + depth + StringDecoder.decode("") + timestamp + ")";
    }

    public final int getHeight() {
        return height;
    }
}
