/*
 * Runs an endless loop that checks every pending id and then suspends for $delayMs before the next
 * pass. For each id it reads the pay time and the delay, using the configured delay when the
 * stored one is 0 or less, and looks up the item. A status-2 item whose pay time plus delay has
 * passed is scheduled through PaymentScheduler and removed from the pending set. Ids whose item is
 * missing or not in status 2 stay pending and are only logged.
 */
package unnamed;

import java.util.HashSet;

@CoroutineDebugInfo(
        c = "com.callevex.resea.core.auto_pay.DelayToPayManager$loop$1",
        f = "DelayToPayManager.kt",
        l = {87},
        m = "invokeSuspend"
)
final class LoopCoroutine extends ArityLambda implements Callback2<ContextProvider, CoroutineContinuation<? super Sentinel>, Object> {
    int label;
    final long $delayMs;

    LoopCoroutine(long delayMs, CoroutineContinuation<? super LoopCoroutine> $completion) {
        super(2, (CoroutineContinuation) $completion);
        this.$delayMs = delayMs;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        long delayMs;
        HashSet ids;
        CounterValue now;
        Object coroutine_suspended = CoroutineHelpersKt.getSentinel();
        // Label 0 is the first entry and label 1 is a resume after the delay. Both simply continue
        // the loop, because every local is recomputed on each pass.
        switch (this.label) {
            case 0:
                ResultKt2.throwOnFailure($result);
                break;
            case 1:
                ResultKt2.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }

        // One pass over the pending ids per iteration, then suspend for the delay.
        do {
            delayMs = this.$delayMs;
            now = new CounterValue();
            TimeKeeper timeKeeper = TimeKeeper.instance;
            // The current time is read once per pass, so every id in that pass is compared against
            // the same moment.
            now.value = timeKeeper.getCurrentMillis();
            ids = DelayToPayManager.pendingIdsOf(DelayToPayManager.INSTANCE);
            // When the time is not available or nothing is pending, the pass only writes a log
            // line.
            if (timeKeeper.isTimeAvailable() && !ids.isEmpty()) {
                for (String idStr : (HashSet<String>) ids) {
                    long payTime = DelayToPayManager.getPayTimeOf(DelayToPayManager.INSTANCE, Long.parseLong(idStr));
                    long payDelay = DelayToPayManager.getPayDelayOf(DelayToPayManager.INSTANCE, Long.parseLong(idStr));
                    // For example, a stored delay of 0 with a configured delay of 600000 makes the
                    // item due at payTime + 600000.
                    if (payDelay <= 0L) {
                        payDelay = DelayToPayManager.INSTANCE.getConfigDelay();
                    }

                    int idInt = Integer.parseInt(idStr);
                    PayItem autopay = ItemRepository.INSTANCE.findItem(idInt);
                    if (AppLog2.isEnabled() && autopay != null && autopay.getStatus() == 2) {
                        String log = StringDecoder.decode("") + idStr + StringDecoder.decode("") + payTime + StringDecoder.decode("") + payDelay + StringDecoder.decode("") + autopay;
                        AppLog2.debug(StringDecoder.decode(""), log);
                    }

                    // An id is due when payTime + payDelay <= now; with a payTime of 1000 and a
                    // delay of 500, it is due from a now of 1500 onward.
                    if (autopay != null && autopay.getStatus() == 2 && payTime + payDelay <= now.value) {
                        PaymentScheduler.INSTANCE.scheduleRecord(autopay, false, 0L);
                        // Removing the id right after scheduling keeps the next pass from
                        // scheduling it again.
                        DelayToPayManager.removeFromPending(DelayToPayManager.INSTANCE, autopay.getId());
                        String log = StringDecoder.decode("") + autopay.getTimestamp() + StringDecoder.decode("");
                        AppLog2.debug(StringDecoder.decode(""), log);
                    } else {
                        if (!(autopay != null && autopay.getStatus() == 2)) {
                            String log = StringDecoder.decode("") + (autopay == null ? null : autopay.getTimestamp()) + StringDecoder.decode("");
                            AppLog2.debug(StringDecoder.decode(""), log);
                        }

                        // Ids that are not yet due are logged and stay pending for a later pass.
                        if (payTime + payDelay > now.value) {
                            String tag = StringDecoder.decode("");
                            String log = StringDecoder.decode("") + (autopay == null ? null : autopay.getTimestamp()) + StringDecoder.decode("");
                            AppLog2.debug(tag, log);
                        }
                    }
                }
            } else {
                AppLog2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            // The label is set to 1 before the delay so that a resume enters case 1. If the delay
            // returns without suspending, the do-while starts the next pass at once.
            this.label = 1;
        } while (DelayKt.delay(delayMs, this) != coroutine_suspended);

        // Returning the suspended marker yields control; the continuation later re-enters
        // invokeSuspend at case 1.
        return coroutine_suspended;
    }

    @Override
    public final CoroutineContinuation<Sentinel> create(Object value, CoroutineContinuation<?> $completion) {
        return (CoroutineContinuation<Sentinel>) (CoroutineContinuation) new LoopCoroutine(this.$delayMs, (CoroutineContinuation) $completion);
    }

    @Override
    public final Object invoke(ContextProvider scope, CoroutineContinuation<? super Sentinel> $completion) {
        return ((LoopCoroutine) (Object) this.create(scope, $completion)).invokeSuspend(Sentinel.instance);
    }
}
