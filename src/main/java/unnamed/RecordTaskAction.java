/*
 * Each time it is invoked, asks the reward task manager to check its source limit with the value 1
 * and this rule's minimum count.
 */
package unnamed;

final class RecordTaskAction extends Lambda implements Function0 {
        final PriceRule rule;

        RecordTaskAction(PriceRule rule) {
            super(0);
            this.rule = rule;
        }

        @Override
        public Object invoke() {
            this.runRecord();
            return Unit.INSTANCE;
        }

        public final void runRecord() {
            RewardTaskManager.INSTANCE.checkSourceLimit(1, this.rule.getMinCount());
        }
}
