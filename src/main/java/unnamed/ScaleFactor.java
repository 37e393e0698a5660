/*
 * A mutable pair of x and y scale factors, 1 and 1 by default, that can be set, read, compared
 * exactly and printed as the two values joined by a fixed separator.
 */
package unnamed;

public class ScaleFactor {
    private float scaleX = 1;
    private float scaleY = 1;

    public void setScale (float x, float y) {
        scaleX = x;
        scaleY = y;
    }

    public boolean isScale (float x, float y) {
        // Compares with ==, so both values must match exactly, and a NaN never matches.
        return scaleX == x && scaleY == y;
    }

    public float getScaleX () {
        return scaleX;
    }

    public float getScaleY () {
        return scaleY;
    }

    public ScaleFactor () {
        this(1, 1);
    }

    public ScaleFactor (float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public String toString() {
        return getScaleX() + StringDecoder2.decode("Mw==") + getScaleY();
    }
}
