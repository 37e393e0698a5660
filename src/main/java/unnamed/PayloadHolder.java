/*
 * Immutable holder for a single FloatKeyframeAnimation, read back through getValue.
 */
package unnamed;

public class PayloadHolder {
    final FloatKeyframeAnimation value;

    public PayloadHolder(FloatKeyframeAnimation value) {
        this.value = value;
    }

    public FloatKeyframeAnimation getValue() {
        return value;
    }
}
