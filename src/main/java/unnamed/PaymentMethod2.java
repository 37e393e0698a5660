/*
 * A closed set of four code and label values, codes 0 to 3, each registering itself by code in a
 * static map while it is constructed. Factory, reached through FACTORY, looks an integer up in
 * that map and falls back to NONE for unregistered codes, and repeats the four constants under two
 * sets of names. Equality compares codes and also accepts a bare Integer carrying the same code.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PaymentMethod2 {
    public static final Factory FACTORY = new Factory(null);
    /**
     * Must stay declared before the four constants: static initializers run in textual order, and
     * the constructor would find this map null if it came later.
     */
    private static final Map<Integer, PaymentMethod2> registry = new LinkedHashMap();
    private static final PaymentMethod2 NONE = new PaymentMethod2(0, Strings2.decode(""));
    private static final PaymentMethod2 LOW = new PaymentMethod2(1, Strings2.decode(""));
    private static final PaymentMethod2 MEDIUM = new PaymentMethod2(2, Strings2.decode(""));
    private static final PaymentMethod2 HIGH = new PaymentMethod2(3, Strings2.decode(""));
    private final int code;
    private final String label;

    private PaymentMethod2(int i, String str) {
        this.code = i;
        this.label = str;
        // A second instance with the same code would replace the first in the map.
        registry.put(Integer.valueOf(i), this);
    }

    public static final PaymentMethod2 getLow() {
        return LOW;
    }

    public static final PaymentMethod2 getMedium() {
        return MEDIUM;
    }

    public static final PaymentMethod2 getHigh() {
        return HIGH;
    }

    public static final PaymentMethod2 getNone() {
        return NONE;
    }

    /**
     * The live map is returned, so callers can change what fromCode finds.
     */
    public static final Map getRegistry() {
        return registry;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getLabel() {
        return this.label;
    }

    // The callers' debug texts read the label (and the code) under these names.
    public final String getName() {
        return this.label;
    }

    public final String format() {
        return this.label;
    }

    public final String toText() {
        return this.label;
    }

    public final int getValue() {
        return this.code;
    }

    public String toString() {
        return Strings2.decode("") + this.code + Strings2.decode("") + this.label + Strings2.decode("");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof PaymentMethod2) {
            // Because there is one instance per code, this matches identity for instances; an
            // Integer also matches, so HIGH.equals(3) is true.
            return ((PaymentMethod2) obj).code == this.code;
        } else if (obj instanceof Integer) {
            return Preconditions2.areEqual(obj, (Object) Integer.valueOf(this.code));
        } else {
            // Any other type falls back to identity comparison.
            return super.equals(obj);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultArgsMarker defaultArgsMarker) {
            this();
        }

        // Unknown codes fall back to NONE
        // The names a limit record's state goes by (LimitRecord, RewardTaskManager): idle, running, finished, claimed.
        public final PaymentMethod2 getIdle() {
            // The state names map by code: idle is NONE (0), running is LOW (1), finished is
            // MEDIUM (2), claimed is HIGH (3).
            return PaymentMethod2.getNone();
        }

        public final PaymentMethod2 getRunning() {
            return PaymentMethod2.getLow();
        }

        public final PaymentMethod2 getFinished() {
            return PaymentMethod2.getMedium();
        }

        public final PaymentMethod2 getClaimed() {
            return PaymentMethod2.getHigh();
        }

        public final PaymentMethod2 fromValue(int value) {
            return fromCode(value);
        }

        public final PaymentMethod2 fromCode(int i) {
            PaymentMethod2 paymentMethod2 = (PaymentMethod2) PaymentMethod2.getRegistry().get(Integer.valueOf(i));
            // For example, fromCode(2) gives MEDIUM and fromCode(7) gives NONE.
            return paymentMethod2 != null ? paymentMethod2 : getNone();
        }

        public final PaymentMethod2 getNone() {
            return PaymentMethod2.getNone();
        }

        public final PaymentMethod2 getLow() {
            return PaymentMethod2.getLow();
        }

        public final PaymentMethod2 getMedium() {
            return PaymentMethod2.getMedium();
        }

        public final PaymentMethod2 getHigh() {
            return PaymentMethod2.getHigh();
        }
    }
}
