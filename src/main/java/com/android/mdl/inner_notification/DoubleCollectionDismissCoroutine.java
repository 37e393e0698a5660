/*
 * Waits for the manager's dismiss delay and then dismisses the double collection notification kept
 * in a shared holder. It runs as a two-state resumable routine keyed by label.
 * DoubleCollectionResultListener launches it on the IO dispatcher when its notification reports
 * true. That listener shares the holder, so it can clear the notification and make this routine
 * find null.
 */
package com.android.mdl.inner_notification;

import com.android.mdl.inner_notification.scene.DoubleCollectionInnerNotification;

import unnamed.ArityLambda;
import unnamed.Callback2;
import unnamed.ContextProvider;
import unnamed.Continuation;
import unnamed.CoroutineHelpersKt;
import unnamed.DelayKt;
import unnamed.Metadata;
import unnamed.ResultKt2;
import unnamed.StringDecoder2;
import unnamed.Unit;
import unnamed.ValueHolder;

@Metadata(c = "", f = "InnerNotificationManager.kt", l = {495}, m = "invokeSuspend")
final class DoubleCollectionDismissCoroutine extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Unit>, Object> {
    // Shared with DoubleCollectionResultListener and read only after the delay, so a null written
    // there in the meantime skips the dismiss.
    final ValueHolder<DoubleCollectionInnerNotification> holder;
    // 0 before the delay starts and 1 when resuming after it; any other value throws in
    // invokeSuspend.
    int label;

    DoubleCollectionDismissCoroutine(ValueHolder<DoubleCollectionInnerNotification> holder, Continuation<? super DoubleCollectionDismissCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance over the same holder, so every launch starts at label 0.
        return (Continuation<Unit>) (Continuation) new DoubleCollectionDismissCoroutine(this.holder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(ContextProvider contextProvider, Continuation<? super Unit> continuation) {
        return ((DoubleCollectionDismissCoroutine) (Object) create(contextProvider, continuation)).invokeSuspend(Unit.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineHelpersKt.getSentinel();
        switch (this.label) {
            case 0:
                ResultKt2.throwOnFailure(obj);
                try {
                    long delayMillis = InnerNotificationManager.getDismissDelayMillis();
                    this.label = 1;
                    // Label is set to 1 before the call so that a suspended delay resumes into
                    // case 1; with the 2000 ms from the manager the routine sleeps two seconds
                    // before dismissing.
                    if (DelayKt.delay(delayMillis, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    break;
                } catch (Exception e) {
                    return Unit.instance;
                }
            case 1:
                try {
                    // A delay that resumed with a failure makes this throw; the catch then returns
                    // Unit without dismissing.
                    ResultKt2.throwOnFailure(obj);
                } catch (Exception e) {
                    return Unit.instance;
                }
                break;
            default:
                throw new IllegalStateException(StringDecoder2.decode(""));
        }
        try {
            DoubleCollectionInnerNotification doubleCollectionInnerNotification = this.holder.value;
            // The holder is null when the notification reported false in the meantime or was never
            // built.
            if (doubleCollectionInnerNotification != null) {
                doubleCollectionInnerNotification.dismiss();
            }
        } catch (Exception e2) {
        }
        return Unit.instance;
    }
}
