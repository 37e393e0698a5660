/*
 * Holds one rate entry (id, numeric rate, name and unit suffix) and formats it after applying an
 * adjustment. formatWithDelta searches the unit list from MeasureUnit.FACTORY for a unit whose
 * suffix equals this amount's unit. It adds the adjustment in BigDecimal, converts the sum through
 * that unit and formats it. Debug logging of the amount, and of the chosen unit, is queued on
 * DebugRunner rather than done inline. Instances are immutable, and equality and hashing cover id,
 * rate, name and unit but not logTag.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.List;

public final class CashAmount {

    /**
     * Tag passed to every debug log line from this class; it is set in the constructor and left
     * out of equals, hashCode and toString.
     */
    private final String logTag;

    private final double rate;
    private final String name;
    private final String unit;
    private final int id;

    public CashAmount(int id, double rate, String name, String unit) {
        IntrinsicChecks.checkNotNullParameter(name, StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullParameter(unit, StringDecoder2.decode(""));
        this.id = id;
        this.rate = rate;
        this.name = name;
        this.unit = unit;
        this.logTag = StringDecoder2.decode("");
    }

    public final int getId() {
        return this.id;
    }

    public final double getRate() {
        return this.rate;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the formatted rate plus adjustment for the first unit whose suffix matches. When no
     * unit matches it returns the unadjusted rate via String.valueOf, so the adjustment is ignored
     * in that case.
     */
    public final String formatWithDelta(double adjustment) {
        List<MeasureUnit> units = MeasureUnit.FACTORY.getUnits();
        CashAmount snapshotRate = this;
        DebugRunner.INSTANCE.post(
                () -> logCashAmount(snapshotRate)
        );

        for (MeasureUnit config : units) {
            if (IntrinsicChecks.areEqual(config.getSuffix(), this.unit)) {
                DebugRunner.INSTANCE.post(
                        () -> logRateChange(snapshotRate, config)
                );

                // The rate goes through its decimal string, so that, for example, 1.5 plus an
                // adjustment of 0.25 sums to exactly 1.75 before convertBack is applied to the
                // double result.
                BigDecimal currentValue = new BigDecimal(String.valueOf(this.rate));
                BigDecimal delta = new BigDecimal(adjustment);
                BigDecimal result = currentValue.add(delta);

                double updatedRate = result.doubleValue();

                double converted = config.convertBack(updatedRate);
                return MoneyFormatKt.formatMoney$default(converted, false, false, 6, null);
            }
        }

        return String.valueOf(this.rate);
    }

    /**
     * Log the amount details
     */
    private static void logCashAmount(CashAmount rate) {
        IntrinsicChecks.checkNotNullParameter(
                rate,
                StringDecoder2.decode("")
        );
        AppLog2.debug(
                rate.logTag,
                StringDecoder2.decode("") +
                        rate.rate + StringDecoder2.decode("") +
                        rate.name + StringDecoder2.decode("") +
                        rate.unit
        );
    }

    /**
     * Log rate change details
     */
    private static void logRateChange(CashAmount rate, MeasureUnit cfg) {
        IntrinsicChecks.checkNotNullParameter(
                rate,
                StringDecoder2.decode("")
        );
        IntrinsicChecks.checkNotNullParameter(
                cfg,
                StringDecoder2.decode("")
        );

        AppLog2.debug(
                rate.logTag,
                StringDecoder2.decode("") +
                        cfg.getFactor() +
                        StringDecoder2.decode("") +
                        rate.rate +
                        StringDecoder2.decode("") +
                        cfg.convertBack(rate.rate) +
                        StringDecoder2.decode("") +
                        MoneyFormatKt.formatMoney$default(cfg.convertBack(rate.rate), false, false, 6, null)
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CashAmount)) return false;

        CashAmount that = (CashAmount) other;
        if (this.id != that.id) return false;
        if (!IntrinsicChecks.areEqual(this.rate, that.rate)) return false;
        if (!IntrinsicChecks.areEqual(this.name, that.name)) return false;
        return IntrinsicChecks.areEqual(this.unit, that.unit);
    }

    @Override
    public int hashCode() {
        int result = id;
        // Folds the fields in with the usual multiply-by-31 scheme over the same fields equals
        // compares, so equal amounts hash alike.
        result = 31 * result + Double.hashCode(this.rate);
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.unit.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder2.decode("") +
                this.id +
                StringDecoder2.decode("") +
                this.rate +
                StringDecoder2.decode("") +
                this.name +
                StringDecoder2.decode("") +
                this.unit +
                ")";
    }
}
