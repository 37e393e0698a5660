/*
 * Immutable pair of int coordinates with value equality.
 */
package unnamed;

public final class IntPoint {
    private final int x;
    private final int y;

    public IntPoint() {
        this(0, 0, 3, null);
    }

    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Defaults constructor: mask bit 1 sets x to 0 and bit 2 sets y to 0; the no-arg constructor
     * passes 3, which gives (0, 0).
     */
    public IntPoint(int x, int y, int mask, DefaultsMarker marker) {
        this((mask & 1) != 0 ? 0 : x, (mask & 2) != 0 ? 0 : y);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntPoint)) {
            return false;
        }
        IntPoint intPoint = (IntPoint) obj;
        return this.x == intPoint.x && this.y == intPoint.y;
    }

    @Override
    public int hashCode() {
        // For example, (1, 2) hashes to 33; points with equal coordinates always hash alike.
        return (this.x * 31) + this.y;
    }

    public final int getY() {
        return this.y;
    }

    @Override
    public String toString() {
        return StringDecoder2.decode("") + this.x + StringDecoder2.decode("") + this.y + ")";
    }

    public final int getX() {
        return this.x;
    }
}
