package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Level2 {
    public static final Companion COMPANION = new Companion(null);
    public static final Companion INSTANCE = COMPANION;

    private static final Map<Integer, Level2> registry = new LinkedHashMap<>();
    private static final Level2 LEVEL_0;
    private static final Level2 LEVEL_1;
    private static final Level2 LEVEL_2;
    private static final Level2 LEVEL_3;
    private static final Level2 LEVEL_4;
    private final int code;
    private final String description;
    private final String label;

    static {
        LEVEL_0 = new Level2(0, Strings2.decode(""), Strings2.decode(""));
        LEVEL_1 = new Level2(1, Strings2.decode(""), Strings2.decode(""));
        LEVEL_2 = new Level2(2, Strings2.decode(""), Strings2.decode(""));
        LEVEL_3 = new Level2(3, Strings2.decode(""), Strings2.decode(""));
        LEVEL_4 = new Level2(4, Strings2.decode(""), Strings2.decode(""));
    }

    private Level2(int code, String label, String description) {
        this.code = code;
        this.label = label;
        this.description = description;
        registry.put(code, this);
    }

    public static final Level2 level2() {
        return LEVEL_2;
    }

    public static final Level2 level4() {
        return LEVEL_4;
    }

    public static final Level2 level0() {
        return LEVEL_0;
    }

    public static final Level2 level3() {
        return LEVEL_3;
    }

    public static final Level2 level1() {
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

    public final int getValue() {
        return this.code;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Level2) {
            return ((Level2) other).code == this.code;
        }
        if (other instanceof Integer) {
            return Preconditions2.equalsValue(other, this.code);
        }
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

        public final Level2 getLevel0() {
            return Level2.level0();
        }

        public final Level2 getLevel1() {
            return Level2.level1();
        }

        public final Level2 getLevel2() {
            return Level2.level2();
        }

        public final Level2 getLevel3() {
            return Level2.level3();
        }

        public final Level2 getLevel4() {
            return Level2.level4();
        }

        // The level the risk server's pass answer maps to (TaskStatusParser) and the debug menu restores: level 0, no strategy.
        public final Level2 getRegistry() {
            return Level2.level0();
        }

        public final Level2 fromCode(int code) {
            Level2 logLevel = (Level2) Level2.getRegistry().get(code);
            return logLevel == null ? getLevel0() : logLevel;
        }
    }

}
