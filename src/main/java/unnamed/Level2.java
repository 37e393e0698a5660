package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Risk strategy level that the risk server gives a user (RiskStrategyManager, AdFacade, TaskStatusParser):
 * level 0 is none, levels 1 to 4 are strategies that block payouts, and the pass level (registry) lets them go.
 */
public final class Level2 {
    private static final Map<Integer, Level2> codes = new LinkedHashMap<>();
    private static final Level2 LEVEL0 = new Level2(0, StringDecoder2.decode(""));
    private static final Level2 LEVEL1 = new Level2(1, StringDecoder2.decode(""));
    private static final Level2 LEVEL2 = new Level2(2, StringDecoder2.decode(""));
    private static final Level2 LEVEL3 = new Level2(3, StringDecoder2.decode(""));
    private static final Level2 LEVEL4 = new Level2(4, StringDecoder2.decode(""));
    private static final Level2 PASS = new Level2(5, StringDecoder2.decode(""));
    public static final Companion COMPANION = new Companion();
    public static final Companion INSTANCE = COMPANION;
    private final int code;
    private final String label;

    private Level2(int code, String label) {
        this.code = code;
        this.label = label;
        codes.put(code, this);
    }

    public final int getCode() {
        return this.code;
    }

    public final int getValue() {
        return this.code;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    public String toString() {
        return "Level2(" + this.code + ", " + this.label + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final Level2 getLevel0() {
            return LEVEL0;
        }

        public final Level2 getLevel1() {
            return LEVEL1;
        }

        public final Level2 getLevel2() {
            return LEVEL2;
        }

        public final Level2 getLevel3() {
            return LEVEL3;
        }

        public final Level2 getLevel4() {
            return LEVEL4;
        }

        /** The pass level (the server's answer that lets the user's payouts go). */
        public final Level2 getRegistry() {
            return PASS;
        }

        /** The level of a stored code; an unknown code is level 0. */
        public final Level2 fromCode(int code) {
            Level2 level = codes.get(code);
            return level != null ? level : LEVEL0;
        }
    }
}
