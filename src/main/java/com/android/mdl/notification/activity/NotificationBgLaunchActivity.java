/*
 * Launches another app, named in the starting intent's extras, from a short-lived activity, then
 * reports the result. onCreate starts a job in GlobalScope on the IO dispatcher. The job reads an
 * event code, a package name and a flow id from the intent, tries the package's launch intent, and
 * passes success and an error code to NotifyManager before calling launchDismissJob. Separately, a
 * Handler finishes the activity after 200 ms, so the activity can finish before or after the job
 * ends.
 */
package com.android.mdl.notification.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.BuildersKt;
import unnamed.Continuation;
import unnamed.CoroutineContexts;
import unnamed.CoroutineScope;
import unnamed.DebugMetadata;
import unnamed.Function2;
import unnamed.GlobalScope;
import unnamed.GuideToAppHelper;
import unnamed.IntrinsicsKt;
import unnamed.ResultKt;
import unnamed.Strings2;
import unnamed.SuspendLambda;
import unnamed.NotifyManager;
import unnamed.Unit;

public final class NotificationBgLaunchActivity extends AppCompatActivity {
    /**
     * Any failure from finish is swallowed, so the delayed callback cannot throw on the main
     * thread.
     */
    private static final void finishActivity(NotificationBgLaunchActivity activity) {
        try {
            activity.finish();
        } catch (Throwable e) {
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the requested app in the background and reports the outcome.
        @DebugMetadata(
                f = "NotificationBgLaunchActivity.kt",
                l = {},
                m = "invokeSuspend",
                c = "com.android.mdl.notification.activity.NotificationBgLaunchActivity$onCreate$1"
        )
        final class BgLaunchJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            // invokeSuspend throws if this is non-zero; nothing here changes it from 0.
            int label;

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(Strings2.decode(""));
                }
                // Rethrows a failure carried in the incoming result before any work starts.
                ResultKt.throwOnFailure(result);
                Intent intent = NotificationBgLaunchActivity.this.getIntent();
                // A missing intent or extra falls back to event 0, package "" and flow id 0.
                int mdlEvent = intent != null ? intent.getIntExtra(Strings2.decode(""), 0) : 0;
                intent = NotificationBgLaunchActivity.this.getIntent();
                String pkg;
                if (intent == null || (pkg = intent.getStringExtra(Strings2.decode(""))) == null) {
                    pkg = "";
                }
                intent = NotificationBgLaunchActivity.this.getIntent();
                int flowId = intent != null ? intent.getIntExtra(Strings2.decode(""), 0) : 0;
                // Results are success with code 0 when launched, no success with code 0 for an
                // empty package (no attempt), code 3 when the package has no launch intent, and
                // code 2 when anything throws.
                boolean success = false;
                int errorCode = 0;

                try {
                    if (pkg.length() > 0) {
                        PackageManager packageManager = NotificationBgLaunchActivity.this.getPackageManager();
                        Intent launchIntent = packageManager != null ? packageManager.getLaunchIntentForPackage(pkg) : null;
                        if (launchIntent == null) {
                            errorCode = 3;
                        } else {
                            launchIntent.setFlags(268435456);
                            NotificationBgLaunchActivity.this.startActivity(launchIntent);
                            success = true;
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    success = false;
                    errorCode = 2;
                }

                // Runs for every outcome, including an empty package, so the manager hears about
                // attempts that never happened.
                NotifyManager.INSTANCE.handleEvent(mdlEvent, pkg, flowId, success, errorCode);
                GuideToAppHelper.INSTANCE.launchDismissJob();
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Each create builds a fresh job; the scope argument is not stored.
                return (Continuation<Unit>) (Continuation) new BgLaunchJob(completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((BgLaunchJob) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            BgLaunchJob(Continuation completion) {
                super(2, completion);
            }
        }

        // GlobalScope does not tie the job to this activity, so it keeps running after finish.
        BuildersKt.launch$default(GlobalScope.INSTANCE, CoroutineContexts.getIoDispatcher(), null, new BgLaunchJob(null), 2, null);
        NotificationBgLaunchActivity activity = this;
        // This timer is not coordinated with the job, which may still be running when the activity
        // finishes.
        new Handler().postDelayed(() -> finishActivity(activity), 200L);
    }
}
