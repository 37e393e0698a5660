/*
 * Shows one queued double collection entry and returns the manager's show result as a boxed
 * Boolean. ShowInnerNotificationSuspend runs it through withContext on the IO dispatcher. It
 * contains no suspension point, so label 0 is its only valid state. The weak references are read
 * here, when it runs, not when the entry was queued.
 */
package com.android.mdl.inner_notification;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import unnamed.ArityLambda;
import unnamed.Boxing;
import unnamed.Callback2;
import unnamed.ContextProvider;
import unnamed.Continuation;
import unnamed.CoroutineHelpersKt;
import unnamed.Metadata;
import unnamed.Pair2;
import unnamed.PriceRule;
import unnamed.ResultKt2;
import unnamed.StringDecoder2;
import unnamed.Unit;

@Metadata(c = "com.android.mdl.inner_notification.InnerNotificationManager$showInnerNotification$1$1", f = "InnerNotificationManager.kt", l = {}, m = "invokeSuspend")
final class ShowDoubleCollectionSuspend extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Boolean>, Object> {
    final WeakReference<FragmentActivity> activityRef;
    // First element is the type code, 1 on this path; the second is the rule to show.
    final Pair2<Integer, PriceRule> item;
    int label;
    final WeakReference<Fragment> fragmentRef;

    ShowDoubleCollectionSuspend(Pair2<Integer, PriceRule> pair2, WeakReference<FragmentActivity> weakReference, WeakReference<Fragment> weakReference2, Continuation<? super ShowDoubleCollectionSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.item = pair2;
        this.activityRef = weakReference;
        this.fragmentRef = weakReference2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps the same entry and references, so running it again shows the same rule.
        return (Continuation<Unit>) (Continuation) new ShowDoubleCollectionSuspend(this.item, this.activityRef, this.fragmentRef, (Continuation) continuation);
    }

    @Override
    public final Object invoke(ContextProvider contextProvider, Continuation<? super Boolean> continuation) {
        return ((ShowDoubleCollectionSuspend) (Object) create(contextProvider, continuation)).invokeSuspend(Unit.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineHelpersKt.getSentinel();
        // There is no suspension point to resume from, so any non-zero label throws.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder2.decode(""));
        }
        ResultKt2.throwOnFailure(obj);
        InnerNotificationManager innerNotificationManager = InnerNotificationManager.instance;
        PriceRule second = this.item.getSecond();
        WeakReference<FragmentActivity> weakReference = this.activityRef;
        // Either reference may be null or cleared by now; registerObserve sets only one of them,
        // and if both resolved the manager would build the notification for the activity because
        // it assigns that case last.
        FragmentActivity fragmentActivity = weakReference != null ? weakReference.get() : null;
        WeakReference<Fragment> weakReference2 = this.fragmentRef;
        // The callback is null, so the DoubleCollectionResultListener created for this
        // notification forwards nothing.
        return Boxing.boxBoolean(InnerNotificationManager.showDoubleCollection(innerNotificationManager, second, fragmentActivity, weakReference2 != null ? weakReference2.get() : null, null));
    }
}
