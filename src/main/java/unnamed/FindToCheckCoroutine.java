/*
 * Scans a copy of the repository items once on a background coroutine and hands at most one of
 * them to DelayToPayManager.checkShowDialog. The item chosen is the first with status 3 whose
 * int-cast id is in neither the clicked list nor the visited list of PlaybackPrefs.
 * CheckDialogCoroutine adds the id to one of those lists after a successful show, so an item is
 * offered again only while its dialog has failed to show.
 */
package unnamed;

@CoroutineDebugInfo(
        c = "com.callevex.resea.core.auto_pay.DelayToPayManager$findToCheckShow$1",
        f = "DelayToPayManager.kt",
        l = {},
        m = "invokeSuspend"
)
final class FindToCheckCoroutine extends ArityLambda implements Callback2<ContextProvider, CoroutineContinuation<? super Sentinel>, Object> {
    int label;

    FindToCheckCoroutine(CoroutineContinuation<? super FindToCheckCoroutine> $completion) {
        super(2, (CoroutineContinuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineHelpersKt.getSentinel();
        switch (this.label) {
            case 0:
                ResultKt2.throwOnFailure($result);
                // Shows the dialog for the first status-3 item that was neither clicked nor visited.
                for (PayItem p : ItemRepository.INSTANCE.copyItems()) {
                    // Items with any status other than 3 are ignored by this scan.
                    if (p.getStatus() != 3) {
                        continue;
                    }

                    PlaybackPrefs prefs = PlaybackPrefs.instance;
                    if (!prefs.containsClickedId((int) p.getId()) && !prefs.containsVisitedId((int) p.getId())) {
                        DelayToPayManager.checkShowDialogOf(DelayToPayManager.INSTANCE, p);
                        // The break limits each scan to a single dialog even when several items
                        // qualify.
                        break;
                    }
                }
                return Sentinel.instance;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    @Override
    public final CoroutineContinuation<Sentinel> create(Object value, CoroutineContinuation<?> $completion) {
        return (CoroutineContinuation<Sentinel>) (CoroutineContinuation) new FindToCheckCoroutine((CoroutineContinuation) $completion);
    }

    @Override
    public final Object invoke(ContextProvider scope, CoroutineContinuation<? super Sentinel> $completion) {
        // invoke builds a fresh instance through create and runs its body at once.
        return ((FindToCheckCoroutine) (Object) this.create(scope, $completion)).invokeSuspend(Sentinel.instance);
    }
}
