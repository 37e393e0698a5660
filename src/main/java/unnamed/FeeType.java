/*
 * Defines five fixed fee types, each an integer code with a label, plus a lookup from code to
 * type. Each constructor call registers the new instance in a static insertion-ordered map, so
 * once class initialization finishes the map holds codes 1 to 5. Companion resolves codes through
 * that map, falls back to code 1 for unknown values, and tests whether a code is registered.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FeeType {
    private FeeType(int code, String label) {
        this.code = code;
        this.label = label;
        // A later instance with an existing code would replace the earlier entry in the registry.
        registry.put(code, this);
    }

    public static final FeeType getFour() {
        return FOUR;
    }

    public static final FeeType getOne() {
        return ONE;
    }

    public static final Map getRegistry() {
        return registry;
    }

    public static final FeeType getTwo() {
        return TWO;
    }

    public static final FeeType getFive() {
        return FIVE;
    }

    public final int getCode() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        // Compares codes only, and lets a FeeType equal an Integer with the same code:
        // TWO.equals(2) is true, while Integer.valueOf(2).equals(TWO) is false.
        if (o instanceof FeeType) return ((FeeType) o).code == code;
        if (o instanceof Integer) return Preconditions2.areEqual(o, code);
        return super.equals(o);
    }

    @Override
    public String toString() {
        return Strings2.decode("") + code + Strings2.decode("") + label + Strings2.decode("");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker marker) {
            this();
        }

        public final FeeType getDefault() {
            return FeeType.getOne();
        }

        /**
         * Codes that are not registered map to ONE, so fromCode(9) returns ONE. Use containsCode
         * to tell that case apart from a real code 1.
         */
        public final FeeType fromCode(int code) {
            FeeType type = (FeeType) FeeType.getRegistry().get(code);
            if (type != null) {
                return type;
            }
            return getDefault();
        }

        public final boolean containsCode(int code) {
            return FeeType.getRegistry().containsKey(code);
        }

        public final FeeType getFour() {
            return FeeType.getFour();
        }

        public final FeeType getTwo() {
            return FeeType.getTwo();
        }

        public final FeeType getFive() {
            return FeeType.getFive();
        }
    }

    /**
     * Created before registry, but Companion only reads the map when its methods run, not during
     * construction.
     */
    public static final FeeType.Companion Companion = new FeeType.Companion(null);
    // Must be initialized before the instances below, which register themselves in it.
    private static final Map<Integer, FeeType> registry = new LinkedHashMap<>();
    private static final FeeType ONE = new FeeType(1, Strings2.decode(""));
    private static final FeeType TWO = new FeeType(2, Strings2.decode(""));
    /**
     * THREE has no getter but can still be reached through fromCode(3).
     */
    private static final FeeType THREE = new FeeType(3, Strings2.decode(""));
    private static final FeeType FOUR = new FeeType(4, Strings2.decode(""));
    private static final FeeType FIVE = new FeeType(5, Strings2.decode(""));
    private final int code;
    private final String label;
}
