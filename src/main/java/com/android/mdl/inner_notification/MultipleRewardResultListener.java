/*
 * Handles the Boolean passed to a multiple reward notification's dismiss callback by scheduling or
 * cancelling its delayed dismissal through MultipleRewardDismissCoroutine. The notification and
 * job holders are shared with that coroutine and with earlier calls here. Unlike the double
 * collection listener, it forwards nothing to a caller.
 */
package com.android.mdl.inner_notification;

import com.android.mdl.inner_notification.scene.MultipleRewardInnerNotification;

import unnamed.AppCoroutineScope;
import unnamed.AppDispatchers;
import unnamed.CoroutineBuildersKt;
import unnamed.Job;
import unnamed.LambdaBase;
import unnamed.Transform;
import unnamed.Unit;
import unnamed.ValueHolder;

final class MultipleRewardResultListener extends LambdaBase implements Transform {
    final ValueHolder<Job> jobHolder;
    final ValueHolder<MultipleRewardInnerNotification> notificationHolder;

    MultipleRewardResultListener(ValueHolder<Job> jobHolder, ValueHolder<MultipleRewardInnerNotification> notificationHolder) {
        super(1);
        this.jobHolder = jobHolder;
        this.notificationHolder = notificationHolder;
    }

    @Override
    public Object invoke(Object obj) {
        handleResult(((Boolean) obj).booleanValue());
        return Unit.instance;
    }

    public final void handleResult(boolean shown) {
        Job job;
        job = null;
        // True starts a dismiss after the manager's delay on the IO dispatcher.
        if (shown) {
            job = CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getIoDispatcher(), null, new MultipleRewardDismissCoroutine(this.notificationHolder, null), 2, null);
        } else {
            // False empties the holder so a dismiss still pending finds null, then cancels the job
            // stored by an earlier true.
            this.notificationHolder.value = null;
            Job jobValue = this.jobHolder.value;
            if (jobValue != null) {
                Job.JobDefaults.cancelJob(jobValue, null, 1, null);
            }
        }
        // Null after a false result, so a later false has nothing left to cancel.
        this.jobHolder.value = job;
    }
}
