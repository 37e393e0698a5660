package unnamed;

final class ConfirmCallback extends Lambda implements Callback2 {
        final PriceRule rule;
        final Callback2<Long, Unit> callback;

        ConfirmCallback(PriceRule rule, Callback2<? super Long, Unit> callback) {
            super(1);
            this.rule = rule;
            this.callback = (Callback2<Long, Unit>) callback;
        }

        @Override
        public Object invoke(Object value) {
            this.onConfirmed((Boolean)value);
            return Unit.INSTANCE;
        }

        public final void onConfirmed(boolean confirmed) {
            if (confirmed) {
                Analytics.createRequest(StringDecoder.decode("")).
                        setAction(2).setKind(this.rule.getKind()).send();
            }

            this.callback.invoke(confirmed ? 1800000L : 0L);
        }
}
