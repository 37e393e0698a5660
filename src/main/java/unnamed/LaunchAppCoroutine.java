/*
 * A coroutine body with a single step. invoke makes a fresh copy through create and runs
 * invokeSuspend on it straight away. invokeSuspend looks up the launch intent of the target's
 * package and starts it in a new task. If the package has no launch intent, nothing is started.
 */
package unnamed;

import android.app.usage.UsageStats;
import android.content.Context;
import android.content.Intent;

// Debug menu: opens the app of the given usage record (the latest other app used), from DebugMenuDialog.
final class LaunchAppCoroutine extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    int label;
    final DebugMenuDialog dialog;
    final UsageStats target;

    LaunchAppCoroutine(DebugMenuDialog dialog, UsageStats target, Continuation<? super LaunchAppCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        return (Continuation<Sentinel>) (Continuation) new LaunchAppCoroutine(this.dialog, this.target, (Continuation) completion);
    }

    @Override
    public final Object invoke(ContextProvider scope, Continuation<? super Sentinel> completion) {
        return ((LaunchAppCoroutine) (Object) create(scope, completion)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpersKt.getSentinel();
        // The label stays 0, so any other value would mean the body was resumed a second time;
        // that is rejected.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder2.decode(""));
        }
        // A failed result is rethrown before any work is done.
        ResultKt2.throwOnFailure(result);
        Context context = this.dialog.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(this.target.getPackageName());
        if (intent != null) {
            // The new-task flag lets the activity start even when the dialog's context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // Returns Sentinel.instance rather than the suspended marker, so the coroutine completes
        // within this one call.
        return Sentinel.instance;
    }
}
