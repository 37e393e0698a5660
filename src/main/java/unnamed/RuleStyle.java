package unnamed;

/** Look of a cash-out entry in the list; entries made from auto-pay records are standard. */
public final class RuleStyle {
    public static final Companion Companion = new Companion();
    private static final RuleStyle STANDARD = new RuleStyle(0);
    private final int code;

    private RuleStyle(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return "RuleStyle(" + this.code + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final RuleStyle standard() {
            return STANDARD;
        }
    }
}
