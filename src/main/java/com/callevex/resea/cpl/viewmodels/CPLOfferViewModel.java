/*
 * Android view model for the offer list screen, which also acts as a lifecycle observer. On create
 * it observes two LiveData views of OfferCplDataManager; each emission replaces one of two
 * copy-on-write lists and calls restartLoad, which cancels the current LoadOffersTask and launches
 * a new one in the view model scope. Loaded lists reach offersLiveData directly and, through
 * postOffers and ResetLoadingFlagTask, get a delayed repost gated by the loading flag that
 * refreshOnResume sets. claimReward launches a claim coroutine chosen by offer state, whose update
 * step publishes to claimResultLiveData and calls reload.
 */
package com.callevex.resea.cpl.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AnalyticsEvent;
import unnamed.AppDispatchers;
import unnamed.AppLog2;
import unnamed.CoroutineBuildersKt;
import unnamed.Defaults;
import unnamed.Job;
import unnamed.DebugRunner;
import unnamed.OfferCplDataManager;
import unnamed.CplOfferRecord;
import unnamed.Pair2;
import unnamed.RecordStore;
import unnamed.StringDecoder2;
import unnamed.TrackItem;

public final class CPLOfferViewModel extends AndroidViewModel implements LifecycleEventObserver {
    /**
     * The current load job; it is replaced under the monitor in restartLoad and cancelled on
     * destroy.
     */
    private Job offersLoadJob;
    /**
     * A pending delayed repost from postOffers; each new call cancels the previous one.
     */
    private Job offersPublishJob;
    private final MutableLiveData<List<AnalyticsEvent>> offersLiveData;
    /**
     * Read-only view of offersLiveData for the UI; the task classes write through getOffersLive
     * instead.
     */
    private final LiveData<List<AnalyticsEvent>> offers;
    private final MutableLiveData<Pair2<Integer, Long>> claimResultLiveData;
    private final LiveData<Pair2<Integer, Long>> claimResults;
    /**
     * These list instances last for the view model's lifetime and are passed by reference to
     * LoadOffersTask, which reads them after its delay and so sees their latest contents.
     * Copy-on-write lets that read proceed while an observer callback replaces the contents.
     */
    private final CopyOnWriteArrayList<TrackItem> bets;
    /**
     * Filled from getTaskStates() by onBetOffersChanged; when it is empty, LoadOffersTask falls
     * back to OfferStore.INSTANCE.getAll().
     */
    private final CopyOnWriteArrayList<CplOfferRecord> offerStates;
    /**
     * True from refreshOnResume until ResetLoadingFlagTask clears it; while it is false,
     * postOffers does nothing.
     */
    private AtomicBoolean loading;

    public CPLOfferViewModel(@NonNull Application application) {
        super(application);
        this.offersLiveData = new MutableLiveData<List<AnalyticsEvent>>();
        this.offers = offersLiveData;
        this.claimResultLiveData = new MutableLiveData<Pair2<Integer, Long>>();
        this.claimResults = claimResultLiveData;
        this.bets = new CopyOnWriteArrayList<TrackItem>();
        this.offerStates = new CopyOnWriteArrayList<CplOfferRecord>();
        this.loading = new AtomicBoolean(false);
    }

    // Accessors used by the coroutine task classes of this view model.
    public static final void publishOffers(CPLOfferViewModel model, List list) {
        model.postOffers(list);
    }

    public static final MutableLiveData getClaimResultLive(CPLOfferViewModel model) {
        return model.claimResultLiveData;
    }

    public static final MutableLiveData getOffersLive(CPLOfferViewModel model) {
        return model.offersLiveData;
    }

    public static final AtomicBoolean getLoadingFlag(CPLOfferViewModel model) {
        return model.loading;
    }

    public final LiveData<List<AnalyticsEvent>> getOffers() {
        return offers;
    }

    /**
     * Rebuilds the list from the current lists; both claim update tasks call it after publishing a
     * reward.
     */
    public final void reload() {
        restartLoad(bets, offerStates);
    }

    public final LiveData<Pair2<Integer, Long>> getClaimResults() {
        return claimResults;
    }

    /**
     * Only states 1 and 3 can be claimed. State 1 launches ClaimTypeTwoTask (activate, then state
     * 2) and state 3 launches ClaimTypeThreeTask (complete, then state 4). Any other state, a null
     * record or an unsupported RecordStore does nothing, apart from a debug log in the last case.
     * index comes back in the claim result pair so the UI can find the row.
     */
    public final void claimReward(final int index, @NonNull AnalyticsEvent item) {
        if (!RecordStore.INSTANCE.isSupported()) {
            DebugRunner.INSTANCE.post(() -> showNetworkError());
            return;
        }

        CplOfferRecord offer = item.getSession();
        if (offer == null) return;

        switch (offer.getState()) {
            case 1:
                CoroutineBuildersKt.launch(
                    ViewModelKt.getViewModelScope(this),
                    AppDispatchers.getDefaultScope(),
                    null,
                    new CPLOfferViewModel$ClaimTypeTwoTask(offer, this, index, null),
                    2,
                    null
                );
                break;
            case 3:
                CoroutineBuildersKt.launch(
                        ViewModelKt.getViewModelScope(this),
                        AppDispatchers.getDefaultScope(),
                        null,
                        new CPLOfferViewModel$ClaimTypeThreeTask(offer, this, index, null),
                        2,
                        null
                );
                break;
        }
    }

    public final void refreshOnResume() {
        // The flag is set before the refresh calls, so the next list that reaches postOffers
        // triggers the delayed repost and the flag reset.
        loading.set(true);

        final OfferCplDataManager bet = OfferCplDataManager.INSTANCE;
        bet.refreshRemoteConfig();
        bet.refreshLocalData();
        OfferCplDataManager.loadOffersDefault(bet, false, null, 3, null);
        OfferCplDataManager.loadTaskStatesDefault(bet, false, null, 3, null);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Observers are registered and removed with the event source as owner; on destroy both
        // jobs are cancelled, and any exception from cancelling is ignored.
        switch (event) {
            case ON_RESUME:
                refreshOnResume();
                break;
            case ON_CREATE:
                observeBets(source);
                break;
            case ON_DESTROY:
                removeBetObservers(source);
                try {
                    if (offersLoadJob != null) Job.JobDefaults.cancel(offersLoadJob, null, 1, null);
                    if (offersPublishJob != null) Job.JobDefaults.cancel(offersPublishJob, null, 1, null);
                } catch (Exception ignore) {}
                break;
        }
    }

    /**
     * synchronized because observer callbacks and reload, which the claim update tasks call from
     * their dispatcher, may reach it from different threads. Cancelling, then launching, keeps at
     * most one tracked load job.
     */
    private synchronized void restartLoad(
            final List<TrackItem> bets,
            final List<CplOfferRecord> offers
    ) {
        try {
            if (offersLoadJob != null) Job.JobDefaults.cancel(offersLoadJob, null, 1, null);
        } catch (Exception ignore) {}

        offersLoadJob = CoroutineBuildersKt.launch(
            ViewModelKt.getViewModelScope(this),
            AppDispatchers.getDefaultScope(),
            null,
            new CPLOfferViewModel$LoadOffersTask(offers, bets, this, null),
            2,
            null
        );
    }

    private synchronized void postOffers(@NonNull List<AnalyticsEvent> list) {
        try {
            // Returning early when the flag is clear means loads outside a resume reach the UI
            // only through PublishOffersTask.
            if (!loading.get()) return;
            if (offersPublishJob != null) Job.JobDefaults.cancel(offersPublishJob, null, 1, null);
        } catch (Exception ignore) {}

        offersPublishJob = CoroutineBuildersKt.launch(
            ViewModelKt.getViewModelScope(this),
            AppDispatchers.getDefaultScope(),
            null,
            new CPLOfferViewModel$ResetLoadingFlagTask(list, this, null),
            2,
            null
        );
    }

    private void onBetStatesChanged(final List<TrackItem> bets) {
        this.bets.clear();
        // A null or empty emission leaves the list cleared rather than keeping old entries.
        if (!(bets == null || bets.isEmpty())) {
            this.bets.addAll(bets);
        }
        // The field, not the argument, is passed, so the load reads the shared list.
        restartLoad(this.bets, this.offerStates);
    }

    private void onBetOffersChanged(final List<CplOfferRecord> offers) {
        this.offerStates.clear();
        if (!(offers == null || offers.isEmpty())) {
            this.offerStates.addAll(offers);
        }
        restartLoad(this.bets, this.offerStates);
    }


    private void observeBets(@NonNull LifecycleOwner owner) {
        final OfferCplDataManager bet = OfferCplDataManager.INSTANCE;
        // getOffers() feeds onBetStatesChanged and getTaskStates() feeds onBetOffersChanged; both
        // observations are bound to owner's lifecycle.
        bet.getOffers().asLiveData().observe(owner, this::onBetStatesChanged);
        bet.getTaskStates().asLiveData().observe(owner, this::onBetOffersChanged);
    }

    private void removeBetObservers(@NonNull LifecycleOwner owner) {
        final OfferCplDataManager bet = OfferCplDataManager.INSTANCE;
        bet.getOffers().asLiveData().removeObservers(owner);
        bet.getTaskStates().asLiveData().removeObservers(owner);
    }

    /**
     * Writes a debug log under the Defaults tag when claimReward finds RecordStore unsupported.
     */
    private static void showNetworkError() {
        AppLog2.debug(
            Defaults.INSTANCE.getTag(),
            StringDecoder2.decode("")
        );
    }
}
