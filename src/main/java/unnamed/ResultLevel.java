package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

// The state of the limited-time bonus task (LimitRecord.state): idle (not started), running,
// finished (target reached) and claimed; the code is what the record stores.
public final class ResultLevel {
    public static final Factory FACTORY = new Factory();

    private static final Map<Integer, ResultLevel> registry = new LinkedHashMap<>();
    private static final ResultLevel IDLE = new ResultLevel(0);
    private static final ResultLevel RUNNING = new ResultLevel(1);
    private static final ResultLevel FINISHED = new ResultLevel(2);
    private static final ResultLevel CLAIMED = new ResultLevel(3);

    private final int code;

    private ResultLevel(int code) {
        this.code = code;
        registry.put(code, this);
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return "ResultLevel(" + this.code + ')';
    }

    public static final class Factory {
        private Factory() {
        }

        public final ResultLevel getIdle() {
            return IDLE;
        }

        public final ResultLevel getRunning() {
            return RUNNING;
        }

        public final ResultLevel getFinished() {
            return FINISHED;
        }

        public final ResultLevel getClaimed() {
            return CLAIMED;
        }

        // The price-rule period levels that callers read through this factory too (PaymentMethod2's).
        public final PaymentMethod2 getNone() {
            return PaymentMethod2.FACTORY.getNone();
        }

        public final PaymentMethod2 getLow() {
            return PaymentMethod2.FACTORY.getLow();
        }

        public final PaymentMethod2 getMedium() {
            return PaymentMethod2.FACTORY.getMedium();
        }

        public final PaymentMethod2 getHigh() {
            return PaymentMethod2.FACTORY.getHigh();
        }

        // a code no state has reads as idle
        public final ResultLevel fromValue(int code) {
            ResultLevel level = registry.get(code);
            return level == null ? IDLE : level;
        }
    }
}
