/*
 * Mutable pair of an integer count and a double value, with equals, hashCode and toString based on
 * both fields.
 */
package unnamed;

public final class Reading {
    private int count;
    private double value;

    public Reading() {
        this(0, 0.0d, 3, null);
    }

    public Reading(int count2, double value2) {
        this.count = count2;
        this.value = value2;
    }

    /**
     * The mask picks defaults: bit 1 replaces count with 0 and bit 2 replaces value with 0.0. So
     * mask 3 from the no-argument constructor gives (0, 0.0), and mask 2 with (5, 1.5) gives (5,
     * 0.0).
     */
    public Reading(int i, double d, int defaultConstructorMarker, DefaultsMarker defaultsMarker) {
        this((defaultConstructorMarker & 1) != 0 ? 0 : i, (defaultConstructorMarker & 2) != 0 ? 0.0d : d);
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int i) {
        this.count = i;
    }

    public final double getValue() {
        return this.value;
    }

    public final void setValue(double d) {
        this.value = d;
    }

    public int hashCode() {
        // For example, count 2 with value 0.0 gives 2 * 31 + Double.hashCode(0.0), which is 62 + 0
        // = 62.
        return this.count * 31 + Double.hashCode(this.value);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Reading)) {
            return false;
        }
        Reading reading = (Reading) other;
        if (this.count != reading.count || !IntrinsicChecks.areEqual(this.value, reading.value)) {
            return false;
        }
        return true;
    }

    public String toString() {
        String decode = Strings2.decode("");
        return decode + this.count + Strings2.decode("") + this.value + ')';
    }
}
