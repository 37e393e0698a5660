/*
 * Suspendable job that takes a weakly held MainActivity and a chosen TrackedEvent. It closes any
 * existing install tip and install reward dialog instances, then claims a RewardRecord built from
 * that event against the activity. It has a single step and never advances label. NotificationJob
 * runs it on the IO dispatcher.
 */
package unnamed;

import com.callevex.resea.main.MainActivity;

import java.lang.ref.WeakReference;

@DebugInfo(c = "", f = "NotificationControl.kt", l = {}, m = "invokeSuspend")
final class DismissAndShowJob extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    final WeakReference<MainActivity> reference;
    final ValueHolder<TrackedEvent> holder;
    int label;

    DismissAndShowJob(WeakReference<MainActivity> reference, ValueHolder<TrackedEvent> holder, Continuation<? super DismissAndShowJob> completion) {
        super(2, (Continuation) completion);
        this.reference = reference;
        this.holder = holder;
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        return (Continuation<Sentinel>) (Continuation) new DismissAndShowJob(this.reference, this.holder, (Continuation) completion);
    }

    @Override
    public final Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        // Builds a fresh copy through create and starts it with Sentinel.instance as the initial
        // result, so each invoke runs from step 0.
        return ((DismissAndShowJob) (Object) create(p1, p2)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpersKt.getSentinel();
        switch (this.label) {
            case 0:
                ResultKt2.throwOnFailure(result);
                final MainActivity activity = this.reference.get();
                // The activity is held weakly and may already be gone; returning null then skips
                // both dismissals and the claim.
                if (activity == null) {
                    return null;
                }
                InstallTipDialog installDialog = InstallTipDialog.Companion.getInstance();
                if (installDialog != null) {
                    installDialog.dismiss();
                }

                InstallRewardDialog2 rewardDialog = InstallRewardDialog2.Holder.getInstance();
                if (rewardDialog != null) {
                    rewardDialog.dismiss();
                }

                (new RewardRecord(TaskListAdapter.Kind.DEFAULT, this.holder.value, 1, null, 8, null)).claim(activity);

                return Sentinel.instance;
            default:
                // Any label other than 0 is a resume state this job never sets.
                throw new IllegalStateException(StringDecoder2.decode(""));
        }
    }
}
