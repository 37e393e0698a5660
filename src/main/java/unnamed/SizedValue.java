/*
 * Holds three immutable values, an int count and float scale and offset, set once by the
 * constructor.
 */
package unnamed;

public class SizedValue {

    public final int count;
    public final float scale;
    public final float offset;

    public SizedValue(int count, float scale, float offset) {
        this.count = count;
        this.scale = scale;
        this.offset = offset;
    }
}
