/*
 * Holds fourteen fixed phases with distinct codes 0 to 13 and a text name each; they are created
 * during class initialisation and reached only through the companion's getters. Several getters
 * are aliases: three return NONE, nine return APPROVE and seven return INSTALL, so callers using
 * different getters still get the same instance. The constructor is private and no two constants
 * share a code, so for these values equals and identity give the same answers.
 */
package unnamed;

/**
 * Phase of a reward rule or redeem task (PriceRule.policy, the action state of a redeem record).
 * The phases are fixed instances reached through {@link #companion}; they are compared by identity
 * or equals.
 */
public final class RewardPhase {
    private final int code;
    private final String name;

    private RewardPhase(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public final int getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        // Compares codes only, so the name never affects equality; for example,
        // getApproved().equals(getInstall()) is false because 12 differs from 13.
        return other instanceof RewardPhase && ((RewardPhase) other).code == code;
    }

    @Override
    public int hashCode() {
        // Using the code as the hash keeps hashCode consistent with equals and gives each phase a
        // distinct hash.
        return code;
    }

    @Override
    public String toString() {
        // Returns the name text, for example "day_locked" for DAY_LOCKED, not the code.
        return name;
    }

    /**
     * Each code from 0 to 13 is used exactly once; a new phase needs an unused code, or equals
     * would treat it as the same phase as an existing one.
     */
    private static final RewardPhase NONE = new RewardPhase(0, "none");
    private static final RewardPhase READY = new RewardPhase(1, "ready");
    private static final RewardPhase DELAYED = new RewardPhase(2, "delayed");
    private static final RewardPhase DAY_LOCKED = new RewardPhase(3, "day_locked");
    private static final RewardPhase COIN_LOCKED = new RewardPhase(4, "coin_locked");
    private static final RewardPhase BALANCE_LOCKED = new RewardPhase(5, "balance_locked");
    private static final RewardPhase LOCKED = new RewardPhase(6, "locked");
    private static final RewardPhase ENDED = new RewardPhase(7, "ended");
    private static final RewardPhase ACTIVE = new RewardPhase(8, "active");
    private static final RewardPhase DONE = new RewardPhase(9, "done");
    private static final RewardPhase WAITING = new RewardPhase(10, "waiting");
    private static final RewardPhase PROGRESS = new RewardPhase(11, "progress");
    private static final RewardPhase APPROVE = new RewardPhase(12, "approve");
    private static final RewardPhase INSTALL = new RewardPhase(13, "install");

    /**
     * Created after the constants above, following textual initialisation order; its getters read
     * those static fields when called.
     */
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final RewardPhase getNone() { return NONE; }
        public final RewardPhase getDefault() { return NONE; }
        public final RewardPhase getInitial() { return NONE; }
        public final RewardPhase getReady() { return READY; }
        public final RewardPhase getDelayed() { return DELAYED; }
        public final RewardPhase getDayLocked() { return DAY_LOCKED; }
        public final RewardPhase getCoinLocked() { return COIN_LOCKED; }
        public final RewardPhase getBalanceLocked() { return BALANCE_LOCKED; }
        public final RewardPhase getLocked() { return LOCKED; }
        public final RewardPhase getEnded() { return ENDED; }
        public final RewardPhase getActive() { return ACTIVE; }
        public final RewardPhase getDone() { return DONE; }
        public final RewardPhase getWaiting() { return WAITING; }
        public final RewardPhase getProgressPhase() { return PROGRESS; }
        // the first phase of an install task: apply for (approve) the offer
        public final RewardPhase approvalPhase() { return APPROVE; }
        /**
         * Every getter from here through getFirstPhase returns the same APPROVE instance that
         * approvalPhase gives.
         */
        public final RewardPhase getApprovePhase() { return APPROVE; }
        public final RewardPhase getApplyPhase() { return APPROVE; }
        public final RewardPhase getApproved() { return APPROVE; }
        public final RewardPhase approved() { return APPROVE; }
        public final RewardPhase applied() { return APPROVE; }
        public final RewardPhase getApv() { return APPROVE; }
        public final RewardPhase getPhaseOne() { return APPROVE; }
        public final RewardPhase getFirstPhase() { return APPROVE; }
        // the second phase: install the app
        public final RewardPhase installPhase() { return INSTALL; }
        /**
         * These aliases all return INSTALL, the instance that installPhase gives.
         */
        public final RewardPhase getInstallPhase() { return INSTALL; }
        public final RewardPhase installed() { return INSTALL; }
        public final RewardPhase getPhaseTwo() { return INSTALL; }
        public final RewardPhase getSecondPhase() { return INSTALL; }
        public final RewardPhase getInstall() { return INSTALL; }
        public final RewardPhase getInstalled() { return INSTALL; }
    }
}
