package unnamed;

/**
 * An estimate of RangeSampler: the user's share (total, in 1/10000), the reward ratio of the tier it
 * falls in, and a debug description of how it was reached.
 */
public final class Sample {
    private final float total;
    private final double value;
    private final String description;

    public Sample(float total, double value, String description) {
        this.total = total;
        this.value = value;
        this.description = description;
    }

    public final float getTotal() {
        return total;
    }

    public final double getValue() {
        return value;
    }

    public final double getRatio() {
        return value;
    }

    public final String getDescription() {
        return description;
    }

    public final String getLabel() {
        return description;
    }
}
