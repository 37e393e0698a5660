package unnamed;

/**
 * Progress of the bonus-mode (mode 4) auto-pay records, counted apart from RewardTaskManager's ticks.
 * Nothing in the program adds bonus ticks, so it stays at its start value.
 */
public final class BonusTaskTracker {
    public static final BonusTaskTracker instance = new BonusTaskTracker();
    private volatile int ticks;

    private BonusTaskTracker() {
    }

    public final int getTicks() {
        return this.ticks;
    }
}
