package unnamed;

/** Whether a cash-out entry still waits for its task count (locked) or not (normal). */
public final class LimitState {
    public static final Companion Companion = new Companion();
    private static final LimitState NORMAL = new LimitState(0);
    private static final LimitState LOCKED = new LimitState(1);
    private final int code;

    private LimitState(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return "LimitState(" + this.code + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final LimitState normal() {
            return NORMAL;
        }

        public final LimitState locked() {
            return LOCKED;
        }
    }
}
