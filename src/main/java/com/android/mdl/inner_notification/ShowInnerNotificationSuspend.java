/*
 * Drains the shared queue of (type, rule) pairs filled by InnerNotificationManager's LiveData
 * observers, showing one notification at a time while its scope stays active. Each pass copies the
 * queue and shows every entry through ShowDoubleCollectionSuspend (type 1) or
 * ShowMultipleRewardSuspend (other types) on the IO dispatcher. After each entry it removes that
 * entry from the live list and waits the 3000 ms cooldown. An empty queue or a collected host
 * makes it poll again after 1000 ms. Locals that must outlive a suspension go into fields before
 * each suspending call, and label picks where execution resumes.
 */
package com.android.mdl.inner_notification;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.v1uBHa_y;

import unnamed.AppDispatchers;
import unnamed.ArityLambda;
import unnamed.Callback2;
import unnamed.ContextProvider;
import unnamed.Continuation;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineHelpersKt;
import unnamed.DelayKt;
import unnamed.Metadata;
import unnamed.Pair2;
import unnamed.PriceRule;
import unnamed.ResultKt2;
import unnamed.ScopeHelper;
import unnamed.StringDecoder2;
import unnamed.Unit;

@Metadata(c = "com.android.mdl.inner_notification.InnerNotificationManager$showInnerNotification$1", f = "InnerNotificationManager.kt", l = {158, 168, 178, 181, 184}, m = "invokeSuspend")
final class ShowInnerNotificationSuspend extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Unit>, Object> {
    final WeakReference<FragmentActivity> activityRef;
    // The same synchronized list that registerObserve's observers append to and clear at
    // ON_DESTROY; only this routine removes single entries.
    final List<Pair2<Integer, PriceRule>> list;
    // The entry being shown, kept so it can be removed from the list once the show call resumes.
    Object savedItem;
    int label;
    // Iterator over the current snapshot, kept across the show call and cooldown; set to null
    // before the polling delays because those end the pass.
    Object savedIterator;
    // The coroutine scope handed to create; its active state decides whether another pass starts.
    private Object scope;
    // Saved copy of hostMissing; it is 0 whenever it is written, because only entries with a live
    // host reach a save point.
    int savedIndex;
    final WeakReference<Fragment> fragmentRef;

    ShowInnerNotificationSuspend(List<Pair2<Integer, PriceRule>> list, WeakReference<FragmentActivity> weakReference, WeakReference<Fragment> weakReference2, Continuation<? super ShowInnerNotificationSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.list = list;
        this.activityRef = weakReference;
        this.fragmentRef = weakReference2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ShowInnerNotificationSuspend showInnerNotificationSuspend = new ShowInnerNotificationSuspend(this.list, this.activityRef, this.fragmentRef, (Continuation) continuation);
        // Stores the scope argument so that the loop can check isActive after every pass.
        showInnerNotificationSuspend.scope = obj;
        return (Continuation<Unit>) (Continuation) showInnerNotificationSuspend;
    }

    @Override
    public final Object invoke(ContextProvider contextProvider, Continuation<? super Unit> continuation) {
        return ((ShowInnerNotificationSuspend) (Object) create(contextProvider, continuation)).invokeSuspend(Unit.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineHelpersKt.getSentinel();
        int currentLabel = this.label;
        ContextProvider scope = null;
        Iterator iterator = null;
        // Becomes 1 when an entry is reached while both weak references are empty, which ends the
        // pass early.
        int hostMissing = 0;
        int savedHostMissing = 0;
        Pair2 shownItem = null;
        ContextProvider savedScope = null;
        int step;
        // Restore the state saved at the last suspension point
        if (currentLabel != 0) {
            // Labels 1 and 2 resume after a show call into step 2, label 3 resumes after the
            // cooldown into step 1, and labels 4 and 5 resume after a polling delay into step 3.
            if (currentLabel != 1 && currentLabel != 2) {
                if (currentLabel != 3) {
                    if (currentLabel != 4) {
                        if (currentLabel != 5) {
                            throw new IllegalStateException(StringDecoder2.decode(""));
                        }
                        scope = (ContextProvider) this.scope;
                        ResultKt2.throwOnFailure(obj);
                        step = 3;
                    } else {
                        scope = (ContextProvider) this.scope;
                        ResultKt2.throwOnFailure(obj);
                        step = 3;
                    }
                } else {
                    hostMissing = this.savedIndex;
                    iterator = (Iterator) this.savedIterator;
                    scope = (ContextProvider) this.scope;
                    ResultKt2.throwOnFailure(obj);
                    step = 1;
                }
            } else {
                savedHostMissing = this.savedIndex;
                shownItem = (Pair2) this.savedItem;
                iterator = (Iterator) this.savedIterator;
                savedScope = (ContextProvider) this.scope;
                ResultKt2.throwOnFailure(obj);
                step = 2;
            }
        } else {
            ResultKt2.throwOnFailure(obj);
            scope = (ContextProvider) this.scope;
            step = 0;
        }
        // Step values: 0 starts a pass, 1 handles the next snapshot entry, 2 removes the shown
        // entry and waits, and 3 (default) checks the scope before looping.
        while (true) {
            switch (step) {
                case 0:
                    // Take a snapshot of the queue, or wait when it is empty
                    if (!this.list.isEmpty()) {
                        // Iterating a copy lets observers add entries and step 2 remove them
                        // during the pass; entries added after the copy wait for the next pass.
                        List snapshot = new ArrayList<>();
                        snapshot.addAll(this.list);
                        // Logs how many entries this pass will handle.
                        Log.e(StringDecoder2.decode(""), StringDecoder2.decode("") + snapshot.size());
                        iterator = snapshot.iterator();
                        hostMissing = 0;
                        step = 1;
                        continue;
                    }
                    this.scope = scope;
                    this.savedIterator = null;
                    this.label = 5;
                    // With nothing queued, the list is checked again once a second.
                    if (DelayKt.delay(1000L, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    step = 3;
                    continue;
                case 1:
                    // Show the next queued notification while a host is still alive
                    if (iterator.hasNext()) {
                        Pair2 item = (Pair2) iterator.next();
                        WeakReference<FragmentActivity> weakReference = this.activityRef;
                        FragmentActivity activity = weakReference != null ? weakReference.get() : null;
                        WeakReference<Fragment> weakReference2 = this.fragmentRef;
                        Fragment fragment = weakReference2 != null ? weakReference2.get() : null;
                        // Read fresh for each entry, since the host may have been collected during
                        // an earlier show or cooldown.
                        if (activity != null || fragment != null) {
                            // Only code 1 takes the double collection path; collectMultipleReward
                            // queues code 2, and any code other than 1 goes to the multiple reward
                            // path.
                            if (((Number) item.getFirst()).intValue() == 1) {
                                v1uBHa_y dispatcher = AppDispatchers.getIoDispatcher();
                                ShowDoubleCollectionSuspend showDoubleCollection = new ShowDoubleCollectionSuspend(item,
                                        this.activityRef, this.fragmentRef, null);
                                this.scope = scope;
                                this.savedIterator = iterator;
                                this.savedItem = item;
                                this.savedIndex = hostMissing;
                                this.label = 1;
                                // The Boolean from withContext is not used; the entry is removed
                                // and the cooldown applies whatever the show call returned.
                                if (CoroutineBuildersKt.withContext(dispatcher, showDoubleCollection, this) == coroutine_suspended) {
                                    return coroutine_suspended;
                                }
                            } else {
                                v1uBHa_y dispatcher = AppDispatchers.getIoDispatcher();
                                ShowMultipleRewardSuspend showMultipleReward = new ShowMultipleRewardSuspend(item,
                                        this.activityRef, this.fragmentRef, null);
                                this.scope = scope;
                                this.savedIterator = iterator;
                                this.savedItem = item;
                                this.savedIndex = hostMissing;
                                this.label = 2;
                                if (CoroutineBuildersKt.withContext(dispatcher, showMultipleReward, this) == coroutine_suspended) {
                                    return coroutine_suspended;
                                }
                            }
                            // Reached when withContext finished without suspending; these
                            // assignments give step 2 the same values a resumption under label 1
                            // or 2 would restore.
                            savedScope = scope;
                            savedHostMissing = hostMissing;
                            shownItem = item;
                            step = 2;
                            continue;
                        }
                        // The rest of the snapshot is dropped here; those entries stay in the list
                        // and are copied again on the next pass.
                        hostMissing = 1;
                    }
                    // No host available: wait before retrying
                    if (hostMissing != 0) {
                        this.scope = scope;
                        this.savedIterator = null;
                        this.label = 4;
                        // Example: if the fragment host is gone, each retry copies the list, hits
                        // the first entry, and waits another second until the scope stops being
                        // active.
                        if (DelayKt.delay(1000L, this) == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                        step = 3;
                        continue;
                    }
                    // Snapshot exhausted with every host present: go through the scope check and
                    // take a fresh copy.
                    step = 3;
                    continue;
                case 2:
                    {
                        // Drop the shown item and wait out the cooldown
                        this.list.remove(shownItem);
                        // Example: with two queued entries, the first shows, 3000 ms pass, the
                        // second shows, another 3000 ms pass, and only then is the list copied
                        // again.
                        long cooldown = InnerNotificationManager.getCooldownMillis();
                        this.scope = savedScope;
                        this.savedIterator = iterator;
                        this.savedItem = null;
                        this.savedIndex = savedHostMissing;
                        this.label = 3;
                        // Label 3 restores the saved iterator so the pass continues with the next
                        // snapshot entry.
                        if (DelayKt.delay(cooldown, this) == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                        hostMissing = savedHostMissing;
                        scope = savedScope;
                        step = 1;
                        continue;
                    }
                default:
                    // The scope stops being active once registerObserve cancels this job at
                    // ON_DESTROY, which ends the loop.
                    if (!ScopeHelper.isActive(scope)) {
                        return Unit.instance;
                    }
                    step = 0;
                    continue;
            }
        }
    }
}
