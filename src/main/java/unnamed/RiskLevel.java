/*
 * Five fixed risk levels, codes 0 to 4, each created once in the static block. The private
 * constructor puts every new level into a shared LinkedHashMap keyed by code, and
 * Companion.fromCode reads that map to turn a code back into its level, falling back to level 0.
 * equals matches another RiskLevel by code, or an Integer through Preconditions2.equalsValue. The
 * static accessors and the Companion getters hand out the same five objects.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RiskLevel {
    public static final Companion COMPANION = new Companion(null);
    /**
     * INSTANCE and COMPANION point to one Companion object.
     */
    public static final Companion INSTANCE = COMPANION;

    /**
     * Must stay declared above the static block. Static initializers run in textual order, and
     * each constructor call writes into this map.
     */
    private static final Map<Integer, RiskLevel> registry = new LinkedHashMap<>();
    private static final RiskLevel LEVEL_0;
    private static final RiskLevel LEVEL_1;
    private static final RiskLevel LEVEL_2;
    private static final RiskLevel LEVEL_3;
    private static final RiskLevel LEVEL_4;
    private final int code;
    private final String description;
    private final String label;

    static {
        // The constructor takes code, then label, then description; toString prints them in that
        // order.
        LEVEL_0 = new RiskLevel(0, Strings2.decode(""), Strings2.decode(""));
        LEVEL_1 = new RiskLevel(1, Strings2.decode(""), Strings2.decode(""));
        LEVEL_2 = new RiskLevel(2, Strings2.decode(""), Strings2.decode(""));
        LEVEL_3 = new RiskLevel(3, Strings2.decode(""), Strings2.decode(""));
        LEVEL_4 = new RiskLevel(4, Strings2.decode(""), Strings2.decode(""));
    }

    private RiskLevel(int code, String label, String description) {
        this.code = code;
        this.label = label;
        this.description = description;
        // A repeated code would replace the earlier entry in the map; the five codes used here are
        // distinct.
        registry.put(code, this);
    }

    public static final RiskLevel level2() {
        return LEVEL_2;
    }

    public static final RiskLevel level4() {
        return LEVEL_4;
    }

    public static final RiskLevel level0() {
        return LEVEL_0;
    }

    public static final RiskLevel level3() {
        return LEVEL_3;
    }

    public static final RiskLevel level1() {
        return LEVEL_1;
    }

    public static final Map getRegistry() {
        return registry;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Same value as getCode.
     */
    public final int getValue() {
        return this.code;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof RiskLevel) {
            return ((RiskLevel) other).code == this.code;
        }
        if (other instanceof Integer) {
            return Preconditions2.equalsValue(other, this.code);
        }
        // Reached only when other is neither a RiskLevel nor an Integer, null included.
        // Object.equals then compares identity, which cannot match here, so the result is false.
        return super.equals(other);
    }

    @Override
    public String toString() {
        return Strings2.decode("") + this.code + Strings2.decode("") + this.label + Strings2.decode("") + this.description + Strings2.decode("");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RiskLevel getLevel0() {
            return RiskLevel.level0();
        }

        public final RiskLevel getLevel1() {
            return RiskLevel.level1();
        }

        public final RiskLevel getLevel2() {
            return RiskLevel.level2();
        }

        public final RiskLevel getLevel3() {
            return RiskLevel.level3();
        }

        public final RiskLevel getLevel4() {
            return RiskLevel.level4();
        }

        // The level the risk server's pass answer maps to (TaskStatusParser) and the debug menu restores: level 0, no strategy.
        public final RiskLevel getRegistry() {
            return RiskLevel.level0();
        }

        public final RiskLevel fromCode(int code) {
            // The int code is boxed to match the Integer keys. For example, fromCode(3) returns
            // level 3, while fromCode(9) finds no entry and yields level 0.
            RiskLevel logLevel = (RiskLevel) RiskLevel.getRegistry().get(code);
            return logLevel == null ? getLevel0() : logLevel;
        }
    }

}
