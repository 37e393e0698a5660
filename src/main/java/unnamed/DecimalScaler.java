package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Rounds a decimal to a number of places (half up). */
public final class DecimalScaler {
    public static final DecimalScaler INSTANCE = new DecimalScaler();

    private DecimalScaler() {
    }

    public final BigDecimal scale(BigDecimal value, int places) {
        return value.setScale(Math.max(0, places), RoundingMode.HALF_UP);
    }
}
