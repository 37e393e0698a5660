/*
 * A fixed set of numbered codes, each with a message, created once as static constants that
 * register themselves in a lookup map keyed by number. Static getters and the Accessor in ACCESSOR
 * hand out the constants, and Accessor.fromCode turns a number back into its constant, falling
 * back to NONE. Accessor's further getters give the same constants other names. Two codes are
 * equal when their numbers match, and a code is also compared with an Integer by number.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ErrorCode {

    /**
     * Built before the map and the constants; this works because the Accessor constructor reads
     * nothing from ErrorCode.
     */
    public static final Accessor ACCESSOR =new Accessor(null);
    /**
     * Must stay above the constants: static initializers run in source order, and each constructor
     * puts into this map, so declaring it below them would leave it null when the first constant
     * is built.
     */
    private static final Map<Integer, ErrorCode> CODES_BY_VALUE=new LinkedHashMap();
    private static final ErrorCode NONE =new ErrorCode(0, StringDecoder2.decode(""));
    private static final ErrorCode ONE = new ErrorCode(1, StringDecoder2.decode(""));
    private static final ErrorCode TWO = new ErrorCode(2, StringDecoder2.decode(""));
    /**
     * THIRTEEN_A and THIRTEEN_B share 13, so the second put replaces the first; the map, getCodes
     * and fromCode(13) all give THIRTEEN_B, and THIRTEEN_A is reached only through its getters.
     */
    private static final ErrorCode THIRTEEN_A = new ErrorCode(13, StringDecoder2.decode(""));
    private static final ErrorCode THIRTEEN_B=new ErrorCode(13, StringDecoder2.decode(""));
    private static final ErrorCode THREE = new ErrorCode(3, StringDecoder2.decode(""));
    private static final ErrorCode FOUR= new ErrorCode(4, StringDecoder2.decode(""));
    private static final ErrorCode FIVE =new ErrorCode(5, StringDecoder2.decode(""));
    private static final ErrorCode SIX =new ErrorCode(6, StringDecoder2.decode(""));
    private static final ErrorCode SEVEN = new ErrorCode(7, StringDecoder2.decode(""));
    private static final ErrorCode EIGHT =new ErrorCode(8, StringDecoder2.decode(""));
    private static final ErrorCode NINE =new ErrorCode(9, StringDecoder2.decode(""));
    private static final ErrorCode TEN =new ErrorCode(10, StringDecoder2.decode(""));
    private static final ErrorCode ELEVEN =new ErrorCode(11, StringDecoder2.decode(""));
    private static final ErrorCode TWELVE =new ErrorCode(12, StringDecoder2.decode(""));
    private final int code;
    private final String message;

    private ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
        // A later constant with the same number overwrites the entry, but a LinkedHashMap keeps
        // the key's first position, so iteration order is 0, 1, 2, 13, 3 up to 12.
        CODES_BY_VALUE.put(code, this);
    }

    public static final ErrorCode getFive() {
        return FIVE;
    }

    public static final ErrorCode getThirteenB() {
        return THIRTEEN_B;
    }

    public static final ErrorCode getEight() {
        return EIGHT;
    }

    public static final ErrorCode getThree() {
        return THREE;
    }

    public static final ErrorCode getSix() {
        return SIX;
    }

    public static final ErrorCode getFour() {
        return FOUR;
    }

    public static final ErrorCode getNone() {
        return NONE;
    }

    public static final ErrorCode getTwelve() {
        return TWELVE;
    }

    /**
     * Hands out the live map rather than a copy, as a raw type, so callers cast its values, and
     * any change made through it alters what fromCode returns.
     */
    public static final Map getCodes() {
        return CODES_BY_VALUE;
    }

    public static final ErrorCode getTen() {
        return TEN;
    }

    public static final ErrorCode getOne() {
        return ONE;
    }

    public static final ErrorCode getTwo() {
        return TWO;
    }

    public static final ErrorCode getEleven() {
        return ELEVEN;
    }

    public static final ErrorCode getThirteenA() {
        return THIRTEEN_A;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    // The callers' debug texts read the message (and the code) under these names.
    public final String getName() {
        return this.message;
    }

    public final String getLabel() {
        return this.message;
    }

    public final String getText() {
        return this.message;
    }

    public final String getDisplayName() {
        return this.message;
    }

    public final String getDisplayText() {
        return this.message;
    }

    public final String describe() {
        return this.message;
    }

    public final int getValue() {
        return this.code;
    }

    public final int getQuantity() {
        return this.code;
    }


    /**
     * Messages are not compared, so THIRTEEN_A and THIRTEEN_B are equal; an Integer goes to
     * Intrinsics.areEqual against the boxed code, and any other type falls back to identity.
     */
    public boolean equals(Object other) {
        if (other instanceof ErrorCode) {
            return ((ErrorCode)other).code == this.code;
        } else if (other instanceof Integer) {
            return Intrinsics.areEqual(other, this.code);
        } else {
            return super.equals(other);
        }
    }


    public String toString() {
        return StringDecoder2.decode("") + this.code + StringDecoder2.decode("") + this.message + StringDecoder2.decode("");
    }


    public static final class Accessor {
        private Accessor() {
        }

        /**
         * The DefaultsMarker argument is ignored; ACCESSOR passes null.
         */
        public Accessor(DefaultsMarker defaultsMarker) {
            this();
        }

        public final ErrorCode getFour() {
            return ErrorCode.getFour();
        }

        public final ErrorCode getTen() {
            return ErrorCode.getTen();
        }

        public final ErrorCode getNone() {
            return ErrorCode.getNone();
        }

        public final ErrorCode getThirteenA() {
            return ErrorCode.getThirteenA();
        }

        public final ErrorCode getFive() {
            return ErrorCode.getFive();
        }

        public final ErrorCode getThree() {
            return ErrorCode.getThree();
        }

        public final ErrorCode getSix() {
            return ErrorCode.getSix();
        }

        public final ErrorCode getEleven() {
            return ErrorCode.getEleven();
        }

        public final ErrorCode getEight() {
            return ErrorCode.getEight();
        }

        public final ErrorCode getTwelve() {
            return ErrorCode.getTwelve();
        }

        public final ErrorCode getOne() {
            return ErrorCode.getOne();
        }

        public final ErrorCode getTwo() {
            return ErrorCode.getTwo();
        }

        /**
         * Unknown numbers fall back to NONE: fromCode(7) gives SEVEN, while fromCode(99) or
         * fromCode(-1) give the code 0, so a miss looks the same as a real 0.
         */
        public final ErrorCode fromCode(int code) {
            ErrorCode errorCode = (ErrorCode)ErrorCode.getCodes().get(code);
            return errorCode != null ? errorCode : this.getNone();
        }

        public final ErrorCode getThirteenB() {
            return ErrorCode.getThirteenB();
        }
    
        // The names the redeem flow (RewardTaskManager, PriceRule, CashRewardAdapter) gives these codes, in the order it reaches them
        // (redeem states: not started 0 .. finished 12; the rule modes (getOne, getTen, getValue ...) are another use of the same codes).
        public final ErrorCode getInitial() {
            return this.getNone();
        }

        public final ErrorCode getDefault() {
            return this.getNone();
        }

        public final ErrorCode getNotStarted() {
            return this.getNone();
        }

        public final ErrorCode getPending() {
            return this.getOne();
        }

        public final ErrorCode getWaiting() {
            return this.getTwo();
        }

        public final ErrorCode getQueued() {
            return this.getThree();
        }

        public final ErrorCode getRequirementsMet() {
            return this.getFour();
        }

        public final ErrorCode getTimeLimited() {
            return this.getFive();
        }

        public final ErrorCode getWaitOver() {
            return this.getSix();
        }

        /**
         * SEVEN and NINE have no static getters, so these read the private fields directly, which
         * a nested class may do.
         */
        public final ErrorCode getUnlocked() {
            return ErrorCode.SEVEN;
        }

        public final ErrorCode getReviewing() {
            return this.getEight();
        }

        public final ErrorCode getPaying() {
            return ErrorCode.NINE;
        }

        public final ErrorCode getPaid() {
            return this.getTen();
        }

        public final ErrorCode getClosed() {
            return this.getEleven();
        }

        public final ErrorCode getFinished() {
            return this.getTwelve();
        }

        /**
         * Unlike the instance getValue and getCode, which return a code's own number, these return
         * the FOUR and FIVE constants.
         */
        public final ErrorCode getValue() {
            return this.getFour();
        }

        public final ErrorCode getCode() {
            return this.getFive();
        }
    }

}
