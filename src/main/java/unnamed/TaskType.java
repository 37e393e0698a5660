package unnamed;

/** Task types of the rewards list (PriceRule.getType()) that RewardsFragment treats apart. */
public final class TaskType {
    public static final Companion Companion = new Companion();

    private TaskType() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The sign-in task (type 5, as RewardTaskManager's withdraw checks read it): its item anchors the list guide. */
        public final int guideType() {
            return 5;
        }
    }
}
