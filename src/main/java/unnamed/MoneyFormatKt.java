/*
 * Formats amounts as text through the token state's floored formatter and can prefix the result
 * with its symbol. The core methods differ only in how they derive the value first: Money uses it
 * unchanged, Currency divides it by the configured scale, Ratio divides it by the configured
 * count, and Sum adds a scaled number to an averaged one. The $default methods act like default
 * arguments: bits in mask choose which booleans to replace before the core runs, and marker is
 * never read.
 */
package unnamed;

import java.text.DecimalFormat;

public final class MoneyFormatKt {
    public static final String TEXT;

    /**
     * Divides by the configured scale; for example, 1500 with a scale of 1000 gives 1.5.
     */
    private static final double scaleByRate(Number number) {
        return number.doubleValue() / (double)RemoteConfigProvider.INSTANCE.getConfig().getScale();
    }

    /**
     * Bit 2 forces isDecimal to true and bit 4 forces showZero to false. Mask 6 replaces both
     * passed booleans, while mask 2 keeps the caller's showZero.
     */
    public static String formatMoney$default(Number number, boolean isDecimal, boolean showZero, int mask, Object marker) {
        if((mask & 2) != 0) {
            isDecimal = true;
        }

        if((mask & 4) != 0) {
            showZero = false;
        }

        return formatMoneyCore(number, isDecimal, showZero);
    }

    /**
     * The bits sit one place higher here because of the extra partialSum argument: bit 4 sets
     * isDecimal and bit 8 clears showZero.
     */
    public static String formatSum$default(Number number, Number partialSum, boolean isDecimal, boolean showZero, int mask, Object marker) {
        if((mask & 4) != 0) {
            isDecimal = true;
        }

        if((mask & 8) != 0) {
            showZero = false;
        }

        return formatSumCore(number, partialSum, isDecimal, showZero);
    }

    /**
     * A new DecimalFormat is built from the pattern on every call.
     */
    public static final String formatPattern(String pattern, double number) {
        RuntimeChecks.checkNotNullParameter(pattern, StringDecoder2.decode(""));
        String formatted = new DecimalFormat(pattern).format(number);
        RuntimeChecks.checkNotNullExpressionValue(formatted, StringDecoder2.decode(""));
        return formatted;
    }

    public static String formatRatio$default(Number number, boolean isDecimal, boolean showZero, int mask, Object marker) {
        if((mask & 2) != 0) {
            isDecimal = true;
        }

        if((mask & 4) != 0) {
            showZero = false;
        }

        return formatRatioCore(number, isDecimal, showZero);
    }

    /**
     * Returns 0 when the configured count is 0, so no division by zero happens; 30 with a count of
     * 4 gives 7.5.
     */
    private static final double averageOf(Number number) {
        int count = RemoteConfigProvider.INSTANCE.getConfig().getCount();
        if(count == 0) {
            return 0.0D;
        } else {
            double value = number.doubleValue();
            return value / (double)count;
        }
    }

    public static final String formatRatioCore(Number number, boolean isDecimal, boolean showZero) {
        RuntimeChecks.checkNotNullParameter(number, StringDecoder2.decode(""));
        // showZero is inverted before it reaches formatFloored, and isDecimal chooses whether the
        // symbol is prefixed.
        String text = RewardTaskManager.INSTANCE.getTokenState().formatFloored(averageOf(number), !showZero);
        return isDecimal?RewardTaskManager.INSTANCE.getTokenState().getSymbol() + text:text;
    }

    public static final String formatSumCore(Number number, Number partialSum, boolean isDecimal, boolean showZero) {
        RuntimeChecks.checkNotNullParameter(number, StringDecoder2.decode(""));
        RuntimeChecks.checkNotNullParameter(partialSum, StringDecoder2.decode(""));
        double scaled = scaleByRate(number);
        double averaged = averageOf(partialSum);
        // Worked case: number 1500 with scale 1000 gives 1.5, and partialSum 30 with count 4 gives
        // 7.5, so 9.0 is formatted.
        String text = RewardTaskManager.INSTANCE.getTokenState().formatFloored(scaled + averaged, !showZero);
        return isDecimal?RewardTaskManager.INSTANCE.getTokenState().getSymbol() + text:text;
    }

    public static final String formatPlain(Number number) {
        RuntimeChecks.checkNotNullParameter(number, StringDecoder2.decode(""));
        return formatPattern(StringDecoder2.decode(""), number.doubleValue());
    }

    // The callers' names of the defaulting formatters.
    public static String formatCurrency(Number number, boolean isDecimal, boolean showZero, int mask, Object marker) {
        return formatCurrency$default(number, isDecimal, showZero, mask, marker);
    }

    public static String formatMoney(Number number, boolean isDecimal, boolean showZero, int mask, Object marker) {
        return formatMoney$default(number, isDecimal, showZero, mask, marker);
    }

    public static String formatMoneyDefault(Number number, boolean isDecimal, boolean showZero, int mask, Object marker) {
        return formatMoney$default(number, isDecimal, showZero, mask, marker);
    }

    public static String formatCurrency$default(Number number, boolean isDecimal, boolean showZero, int mask, Object marker) {
        if((mask & 2) != 0) {
            isDecimal = true;
        }

        if((mask & 4) != 0) {
            showZero = false;
        }

        return formatCurrencyCore(number, isDecimal, showZero);
    }

    public static final String formatCurrencyCore(Number number, boolean isDecimal, boolean showZero) {
        RuntimeChecks.checkNotNullParameter(number, StringDecoder2.decode(""));
        String text = RewardTaskManager.INSTANCE.getTokenState().formatFloored(scaleByRate(number), !showZero);
        return isDecimal?RewardTaskManager.INSTANCE.getTokenState().getSymbol() + text:text;
    }

    public static final String formatMoneyCore(Number number, boolean isDecimal, boolean showZero) {
        RuntimeChecks.checkNotNullParameter(number, StringDecoder2.decode(""));
        String text = RewardTaskManager.INSTANCE.getTokenState().formatFloored(number.doubleValue(), !showZero);
        return isDecimal?RewardTaskManager.INSTANCE.getTokenState().getSymbol() + text:text;
    }

    static {
        // Assigned once, when the class loads.
        TEXT = StringDecoder2.decode("");
    }
}
