/*
 * A fixed set of ResultCode instances is built once, during class initialisation. The constructor
 * records the five category codes in a shared map and leaves the activation outcomes out of it.
 * Companion accessors return those instances, and fromCode and containsCode look codes up in the
 * map, so they only ever find codes 1 to 5. Instances compare and hash by their integer code
 * alone, and equals also accepts a plain Integer holding the same code.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A code with a name: the category of a redeem task and record (codes 1-5: withdraw = 1,
 * daily = 2, special = 3, timed = 4; unknown codes read as the default, 1), and the outcome of a
 * payout activation check (success and the reasons it fails, codes from 100 on).
 */
public final class ResultCode {
    /**
     * This map must be declared above the constants: static fields initialise in textual order,
     * and each category constructor writes into it, so moving it lower would leave it null during
     * those writes. LinkedHashMap keeps the entries in the order 1 to 5.
     */
    private static final Map<Integer, ResultCode> categories = new LinkedHashMap<>();

    private static final ResultCode ONE = new ResultCode(1, "one", true);
    private static final ResultCode TWO = new ResultCode(2, "two", true);
    private static final ResultCode THREE = new ResultCode(3, "three", true);
    private static final ResultCode FOUR = new ResultCode(4, "four", true);
    private static final ResultCode FIVE = new ResultCode(5, "five", true);

    /**
     * Outcome codes pass false, so they are never registered: containsCode(100) is false, and
     * fromCode(100) gives the default rather than SUCCESS.
     */
    private static final ResultCode SUCCESS = new ResultCode(100, "success", false);
    private static final ResultCode UNAVAILABLE = new ResultCode(101, "unavailable", false);
    private static final ResultCode INVALID = new ResultCode(102, "invalid", false);
    private static final ResultCode DISABLED = new ResultCode(103, "disabled", false);
    private static final ResultCode INACTIVE = new ResultCode(104, "inactive", false);
    private static final ResultCode NOT_REACHED = new ResultCode(105, "not reached", false);

    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    private final int code;
    private final String label;

    private ResultCode(int code, String label, boolean category) {
        this.code = code;
        this.label = label;
        if (category) {
            categories.put(code, this);
        }
    }

    public final int getCode() {
        return code;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * True only for code 100. Comparing codes rather than references keeps this right for any
     * instance that carries that code.
     */
    public final boolean isSuccess() {
        return code == SUCCESS.code;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ResultCode) {
            return ((ResultCode) other).code == code;
        }
        // Besides another ResultCode, an Integer with the same value counts as equal; for example,
        // SUCCESS.equals(100) is true.
        if (other instanceof Integer) {
            return ((Integer) other) == code;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returning the code makes the hash equal to Integer.hashCode of the same value, which
        // matches equals.
        return code;
    }

    @Override
    public String toString() {
        return "ResultCode(" + code + ", " + label + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * For example, fromCode(3) returns THREE, while fromCode(9) or fromCode(101) finds no map
         * entry and falls through to getDefault().
         */
        public final ResultCode fromCode(int code) {
            ResultCode value = categories.get(code);
            return value != null ? value : getDefault();
        }

        public final boolean containsCode(int code) {
            return categories.containsKey(code);
        }

        public final ResultCode getDefault() {
            return ONE;
        }

        public final ResultCode getOne() {
            return ONE;
        }

        public final ResultCode getTwo() {
            return TWO;
        }

        public final ResultCode getThree() {
            return THREE;
        }

        public final ResultCode getFour() {
            return FOUR;
        }

        public final ResultCode getFive() {
            return FIVE;
        }

        public final ResultCode getWithdraw() {
            return ONE;
        }

        public final ResultCode getDaily() {
            return TWO;
        }

        public final ResultCode getSpecial() {
            return THREE;
        }

        public final ResultCode getTimed() {
            return FOUR;
        }

        public final ResultCode success() {
            return SUCCESS;
        }

        public final ResultCode unavailable() {
            return UNAVAILABLE;
        }

        public final ResultCode invalid() {
            return INVALID;
        }

        public final ResultCode disabled() {
            return DISABLED;
        }

        public final ResultCode inactive() {
            return INACTIVE;
        }

        public final ResultCode notReached() {
            return NOT_REACHED;
        }
    }
}
