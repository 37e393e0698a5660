/*
 * Four fixed instances with codes 0 to 3, compared by identity; Companion hands out three of them
 * by name and derives the current one from RewardTaskManager.
 */
package unnamed;

import java.util.Objects;

/** Where the redeem of the progress card's task stands (RewardsFragment: the card's button). */
public final class RedeemState {
    /**
     * Only current() returns NONE.
     */
    private static final RedeemState NONE = new RedeemState(0);
    private static final RedeemState READY = new RedeemState(1);
    private static final RedeemState PROCESSING = new RedeemState(2);
    private static final RedeemState FINISHED = new RedeemState(3);
    public static final Companion Companion = new Companion();

    private final int code;

    private RedeemState(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // The text form is the bare code, e.g. "2" for PROCESSING.
        return String.valueOf(code);
    }

    public static final class Companion {
        private Companion() {
        }

        public final RedeemState processing() {
            return PROCESSING;
        }

        public final RedeemState ready() {
            return READY;
        }

        public final RedeemState finished() {
            return FINISHED;
        }

        /** A withdraw still waits for its payout: processing; no card task left: finished; enough tokens: ready. */
        public final RedeemState current() {
            RewardTaskManager manager = RewardTaskManager.INSTANCE;
            // Checked first: a pending redeem gives PROCESSING even when no item is left.
            if (manager.findLastPendingRedeem() != null) {
                return PROCESSING;
            }
            PriceRule rule = manager.getPendingItem();
            if (rule == null) {
                return FINISHED;
            }
            // Reaching the target counts: current 100 of target 100, or 120 of 100, gives READY,
            // while 80 of 100 gives NONE.
            return rule.getCurrentValue() >= rule.getTargetValue() ? READY : NONE;
        }
    }
}
