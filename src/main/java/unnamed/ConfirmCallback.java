/*
 * Handles a yes/no answer for a price rule: a confirmed answer sends a request carrying the rule's
 * kind, and either way the wrapped callback receives a number picked by the answer.
 */
package unnamed;

final class ConfirmCallback extends Lambda implements Transform {
        final PriceRule rule;
        final Transform<Long, Unit> callback;

        ConfirmCallback(PriceRule rule, Transform<? super Long, Unit> callback) {
            super(1);
            this.rule = rule;
            this.callback = (Transform<Long, Unit>) callback;
        }

        @Override
        public Object invoke(Object value) {
            // A null argument throws NullPointerException when unboxed.
            this.onConfirmed((Boolean)value);
            return Unit.INSTANCE;
        }

        public final void onConfirmed(boolean confirmed) {
            if (confirmed) {
                RequestFactoryKt.createRequest(StringDecoder.decode("")).
                        setAction(2).setKind(this.rule.getKind()).send();
            }

            // Runs on both branches, so the callback gets 1800000 when confirmed and 0 when
            // declined.
            this.callback.invoke(confirmed ? 1800000L : 0L);
        }
}
