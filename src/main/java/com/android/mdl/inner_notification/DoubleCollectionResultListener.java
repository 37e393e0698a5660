/*
 * Receives the Boolean passed to a double collection notification's dismiss callback and starts or
 * cancels its delayed dismissal. It then forwards the value to an optional caller callback. The
 * notification and job holders are shared with DoubleCollectionDismissCoroutine and with earlier
 * calls of this listener, which is how a false result stops a pending dismissal.
 */
package com.android.mdl.inner_notification;

import com.android.mdl.inner_notification.scene.DoubleCollectionInnerNotification;

import unnamed.AppCoroutineScope;
import unnamed.AppDispatchers;
import unnamed.CoroutineBuildersKt;
import unnamed.Job;
import unnamed.LambdaBase;
import unnamed.Transform;
import unnamed.Unit;
import unnamed.ValueHolder;

final class DoubleCollectionResultListener extends LambdaBase implements Transform {
    /**
     * May be null; ShowDoubleCollectionSuspend passes null, so that path forwards nothing.
     */
    final Transform<Boolean, Unit> callback;
    final ValueHolder<DoubleCollectionInnerNotification> holder;
    final ValueHolder<Job> jobHolder;

    DoubleCollectionResultListener(ValueHolder<Job> jobHolder, ValueHolder<DoubleCollectionInnerNotification> holder, Transform<? super Boolean, Unit> transform) {
        super(1);
        this.jobHolder = jobHolder;
        this.holder = holder;
        this.callback = (Transform<Boolean, Unit>) transform;
    }

    @Override
    public Object invoke(Object obj) {
        handleResult(((Boolean) obj).booleanValue());
        return Unit.instance;
    }

    public final void handleResult(boolean dismissed) {
        Job job;
        // Stays null on the false path, so the job holder ends up empty after any earlier job is
        // cancelled.
        job = null;
        if (dismissed) {
            // True schedules the dismiss after the manager's delay; on true, any job already in
            // the holder is replaced without being cancelled.
            job = CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getIoDispatcher(), null, new DoubleCollectionDismissCoroutine(this.holder, null), 2, null);
        } else {
            this.holder.value = null;
            Job jobValue = this.jobHolder.value;
            if (jobValue != null) {
                Job.JobDefaults.cancelJob(jobValue, null, 1, null);
            }
        }
        this.jobHolder.value = job;
        Transform<Boolean, Unit> transform = this.callback;
        if (transform != null) {
            transform.invoke(Boolean.valueOf(dismissed));
        }
    }
}
