package unnamed;

@CoroutineDebugInfo(
        c = "com.callevex.resea.core.auto_pay.DelayToPayManager$findToCheckShow$1",
        f = "DelayToPayManager.kt",
        l = {},
        m = "invokeSuspend"
)
final class FindToCheckCoroutine extends ArityLambda implements Callback2<ContextProvider, M_v816<? super Sentinel>, Object> {
    int label;

    FindToCheckCoroutine(M_v816<? super FindToCheckCoroutine> $completion) {
        super(2, (M_v816) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineHelpersKt.getSentinel();
        switch (this.label) {
            case 0:
                ResultKt2.throwOnFailure($result);
                // Shows the dialog for the first status-3 item that was neither clicked nor visited.
                for (PayItem p : ItemRepository.INSTANCE.copyItems()) {
                    if (p.getStatus() != 3) {
                        continue;
                    }

                    PlaybackPrefs prefs = PlaybackPrefs.instance;
                    if (!prefs.containsClickedId((int) p.getId()) && !prefs.containsVisitedId((int) p.getId())) {
                        DelayToPayManager.checkShowDialogOf(DelayToPayManager.INSTANCE, p);
                        break;
                    }
                }
                return Sentinel.instance;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    @Override
    public final M_v816<Sentinel> create(Object value, M_v816<?> $completion) {
        return (M_v816<Sentinel>) (M_v816) new FindToCheckCoroutine((M_v816) $completion);
    }

    @Override
    public final Object invoke(ContextProvider scope, M_v816<? super Sentinel> $completion) {
        return ((FindToCheckCoroutine) (Object) this.create(scope, $completion)).invokeSuspend(Sentinel.instance);
    }
}
