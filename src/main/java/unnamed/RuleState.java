/*
 * Fixed set of six states with codes 0, 1, 2, 3, 4 and 6, each a single shared instance reached
 * through Companion. The private constructor keeps other code from creating further states. equals
 * is not overridden, so states compare by identity, which works because each code has exactly one
 * instance. toString shows only the code, for example RuleState(6) for recurring.
 */
package unnamed;

/** State of a cash-out entry built from an auto-pay record (PaymentScheduler.toUiModel); codes are the record states. */
public final class RuleState {
    public static final Companion Companion = new Companion();
    private static final RuleState WAITING = new RuleState(0);
    private static final RuleState ACTIVE = new RuleState(1);
    private static final RuleState PENDING = new RuleState(2);
    private static final RuleState COMPLETED = new RuleState(3);
    private static final RuleState FAILED = new RuleState(4);
    /**
     * No state carries code 5; recurring comes right after failed.
     */
    private static final RuleState RECURRING = new RuleState(6);
    private final int code;

    private RuleState(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return "RuleState(" + this.code + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final RuleState waiting() {
            return WAITING;
        }

        public final RuleState active() {
            return ACTIVE;
        }

        public final RuleState pending() {
            return PENDING;
        }

        public final RuleState completed() {
            return COMPLETED;
        }

        public final RuleState failed() {
            return FAILED;
        }

        public final RuleState recurring() {
            return RECURRING;
        }
    }
}
