/*
 * Coordinates the lifecycle of offer records and the offer list. Its static initializer subscribes
 * to RemoteConfigCache's ready flag, which reloads offers, and to EventManager's result flow,
 * which launches LoadDataContinuation. enterMain sets the started flag that the load and credit
 * methods all check. Records move from 1 to 2 in activateOffer, from 2 to 3 or 0 in the task-state
 * pass, and from 3 to 4 in completeOffer; both credit steps add playback time and submit a
 * TokensRecord. The static offer cache is shared by the continuations that rebuild it, test tokens
 * against it and filter offers with it.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Singleton that loads, filters and tracks CPL offers and exposes the offers and their
 * task states as observable values.
 */
public final class OfferCplDataManager extends DefaultWrapper implements ItemCallback<TrackItem> {

    private static final String logTag = Strings2.decodeString("");
    public static final OfferCplDataManager INSTANCE = new OfferCplDataManager();
    /** Nested cache: offer id → item key → item model. */
    private static Map<String, Map<String, ItemModel>> offerCache = new LinkedHashMap<>();

    private final String toKeyString(int offerId) {
        return String.valueOf(offerId);
    }

    /**
     * The continuations use this static bridge to build cache keys; id 42 gives the key "42".
     */
    public static final String offerKey(OfferCplDataManager manager, int offerId) {
        return manager.toKeyString(offerId);
    }

    public static final Map<String, Map<String, ItemModel>> getOfferCache() {
        return offerCache;
    }

    public static final void setOfferCache(Map<String, Map<String, ItemModel>> value) {
        offerCache = value;
    }
    /**
     * Limits the launch of EnterMainContinuation to the first enterMain call that finds it false.
     */
    private static final AtomicBoolean entered;
    /**
     * Starts as an empty list; the task-state pass sets it to a new empty list.
     */
    private static final ObservableValue2<List<CplOfferRecord>> taskStates = new ObservableValue2<List<CplOfferRecord>>(new ArrayList());
    public final ObservableValue2<List<CplOfferRecord>> getTaskStates() {
        return taskStates;
    }
    /**
     * Replaced by DeliverOffersContinuation at the end of each offer pass.
     */
    private static final ObservableValue2<List<TrackItem>> offers = new ObservableValue2<List<TrackItem>>(new ArrayList());
    public final ObservableValue2<List<TrackItem>> getOffers() {
        return offers;
    }
    /**
     * Volatile and only ever set to true in this class. Until enterMain runs, the loads answer
     * with empty lists and the credit methods return none.
     */
    private static volatile boolean started = false;

    static {
        // A true ready flag reloads offers with forceReload true and no callback; false is
        // ignored.
        Transform<Boolean, Sentinel> onLoginCallback = new Transform<Boolean, Sentinel>() {
            @Override
            public Sentinel invoke(Boolean loggedIn) {
                handleLoginResult(loggedIn);
                return Sentinel.instance;
            }

            public void handleLoginResult(boolean loggedIn) {
                if (loggedIn) {
                    OfferCplDataManager.loadOffersDefault(INSTANCE, false, null, 3, null);
                }
            }
        };
        // The subscriptions are made once, when the class is first initialized.
        ObservableValue.observe(RemoteConfigCache.INSTANCE.getReadyFlag(), AppDispatchers.getDefaultScope(), null, INSTANCE.hashCode(), false, onLoginCallback, 2, null);
        Transform<Boolean, Sentinel> onTimeCallback = new Transform<Boolean, Sentinel>() {
            @Override
            public Sentinel invoke(Boolean available) {
                startInit(available);
                return Sentinel.instance;
            }

            public void startInit(boolean available) {
                if (available) {
                    CoroutineBuildersKt.launchDefault(AppCoroutineScope.INSTANCE, AppDispatchers.getDefaultScope(), null, new LoadDataContinuation(null), 2, null);
                }
            }
        };
        // A true result launches a cache rebuild followed by both passes.
        ObservableValue.observe(EventManager.instance.getResultFlow(), AppDispatchers.getDefaultScope(), null, INSTANCE.hashCode(), false, onTimeCallback, 2, null);

        entered = new AtomicBoolean(false);
    }

    private OfferCplDataManager() {
        super();
    }

    /**
     * Mask bit 1 replaces forceReload with true and bit 2 drops the callback, so callers passing 3
     * get (true, null); marker is not used.
     */
    public static Job loadTaskStatesDefault(OfferCplDataManager manager, boolean forceReload, Transform callback, int mask, Object marker) {
        return manager.loadTaskStates((mask & 1) != 0 ? true : forceReload, (mask & 2) != 0 ? null : callback);
    }

    /**
     * The mask follows the same rules as loadTaskStatesDefault.
     */
    public static Job loadOffersDefault(OfferCplDataManager manager, boolean forceReload, Transform callback, int mask, Object marker) {
        return manager.loadOffers((mask & 1) != 0 ? true : forceReload, (mask & 2) != 0 ? null : callback);
    }

    /**
     * Refreshes the config data and starts the periodic reload once.
     */
    public final void enterMain() {
        // This only ever writes true, so repeated or concurrent calls all end with started true.
        if (!started) {
            started = true;
        }
        // Both refreshes run on every call; only the periodic loop is limited to the first call.
        refreshLocalData();
        refreshRemoteConfig();
        if(!entered.get()) {
            entered.set(true);
            CoroutineBuildersKt.launchDefault(AppCoroutineScope.INSTANCE, AppDispatchers.getDefaultScope(), null, new EnterMainContinuation(null), 2, null);
        }
    }
    /**
     * Posted to DebugRunner by activateOffer to log the offer id and the credited minutes.
     */
    private static final void logIds(int offerId, int reward) {
        String tag = Defaults.INSTANCE.getTag();
        StringBuilder message = new StringBuilder((CharSequence)Strings2.decodeString(""));
        message.append(offerId).append((CharSequence)Strings2.decodeString("")).append(reward).append((CharSequence)Strings2.decodeString(""));
        AppLog2.debug(tag, message.toString());
    }
    public final void refreshLocalData() {
        RemoteConfigCache.INSTANCE.sendConfigRequest();
    }

    public final void refreshRemoteConfig() {
        EventManager.reportEvents$default(EventManager.instance, null, 1, null);
    }
    /**
     * Moves an offer from state 1 to state 2, credits its submit reward and records it.
     * Returns none when not started, when the offer is missing or not in state 1.
     */
    public final AppHolder activateOffer(int offerId) {
        if (!started) {
            return AppHolder.AppInfo.none();
        }
        OfferStore store = OfferStore.INSTANCE;
        CplOfferRecord record = store.findById(offerId);
        if (record == null) {
            return AppHolder.AppInfo.none();
        }
        if (record.getState() != 1) {
            return AppHolder.AppInfo.none();
        }
        // The new state is saved before any credit, so a second call for the same offer sees state
        // 2 and returns none.
        record.setState(2);
        store.save(record);
        // The int cast keeps only the integer part if the reward is fractional, e.g. 2.9 gives 2.
        int addMinutes = (int) record.getSubmitReward();
        PlaybackPrefs prefs = PlaybackPrefs.instance;
        PlaybackPrefs.recordPlaybackTimeDefault(prefs, addMinutes, 0, 0L, false, 14, null);
        // Failures while building or submitting the token record are swallowed, so the state
        // change and the playback credit stand and success is still returned.
        try {
            TokensRecord token = new TokensRecord(0, 1, 0L, 0, 0, null, 61, null);
            token.setTokens(addMinutes);
            StringBuilder sb = new StringBuilder(Strings2.decodeString(""));
            sb.append(offerId).append(']');
            token.setText(sb.toString());
            // The total play time is read after the credit has been recorded.
            token.setAmount(prefs.getTotalPlayTime());
            EventSyncManager.INSTANCE.submitEvent(token);
            DebugRunner.INSTANCE.post(() -> OfferCplDataManager.logIds(offerId, addMinutes));
        } catch (Exception e) {
        }
        AppHolder info = AppHolder.AppInfo.success();
        return info;
    }
    /**
     * Filters the configured offers against the stored records, balances and scales them,
     * then publishes them to the offers value and the callback.
     */
    public final Job loadOffers(boolean forceReload, Transform<? super List<TrackItem>, Sentinel> callback) {
        // Before start, the callback still gets an empty list synchronously and no job is
        // returned; LoadDataContinuation treats null as nothing to join.
        if (!started) {
            if (callback != null) {
                callback.invoke(new ArrayList<TrackItem>());
            }
            return null;
        }
        return CoroutineBuildersKt.launchDefault(AppCoroutineScope.INSTANCE, AppDispatchers.getDefaultScope(), null, new FetchOffersContinuation(callback, null), 2, null);
    }

    /**
     * Completes submitted offers found in the offer cache, resets stale submitted offers
     * and clears the task states.
     */
    public final Job loadTaskStates(boolean forceReload, Transform<? super List<AnalyticsEvent>, Sentinel> callback) {
        // The same early exit as loadOffers, here with an empty event list.
        if (!started) {
            if (callback != null) {
                callback.invoke(new ArrayList<AnalyticsEvent>());
            }
            return null;
        }
        return CoroutineBuildersKt.launchDefault(AppCoroutineScope.INSTANCE, AppDispatchers.getDefaultScope(), null, new ExpireOffersContinuation(callback, null), 2, null);
    }

    /**
     * Moves an offer from state 3 to state 4, credits its playback reward and records it.
     * Returns none when not started, when the offer is missing or not in state 3.
     */
    public final AppHolder completeOffer(int offerId) {
        if (!started) {
            return AppHolder.AppInfo.none();
        }
        OfferStore store = OfferStore.INSTANCE;
        CplOfferRecord record = store.findById(offerId);
        if (record == null) {
            return AppHolder.AppInfo.none();
        }
        if (record.getState() != 3) {
            return AppHolder.AppInfo.none();
        }
        // As in activateOffer, state 4 is saved first, so repeated calls return none; the record
        // then also drops out of the offer pass.
        record.setState(4);
        store.save(record);
        int addMinutes = (int) record.getPbReward();
        PlaybackPrefs prefs = PlaybackPrefs.instance;
        PlaybackPrefs.recordPlaybackTimeDefault(prefs, addMinutes, 0, 0L, false, 14, null);
        try {
            TokensRecord bonus = new TokensRecord(0, 1, 0L, 0, 0, null, 61, null);
            bonus.setTokens(addMinutes);
            StringBuilder sb = new StringBuilder(Strings2.decodeString(""));
            sb.append(offerId).append(']');
            bonus.setText(sb.toString());
            bonus.setAmount(prefs.getTotalPlayTime());
            EventSyncManager.INSTANCE.submitEvent(bonus);
            DebugRunner.INSTANCE.post(() -> OfferCplDataManager.logCompleted(offerId, addMinutes));
        } catch (Exception e) {
        }
        AppHolder info = AppHolder.AppInfo.success();
        return info;
    }

    /**
     * Returns the number of whole days between the current time from TimeKeeper and the given time,
     * or 0 when either is unavailable.
     */
    @SuppressLint({"SimpleDateFormat"})
    public final int daysBetween(int offerId, long createTimeMillis) {
        TimeKeeper manager = TimeKeeper.instance;
        if (!manager.isTimeAvailable()) {
            return 0;
        }

        // A value of -1 from either source is treated as unknown and yields 0 days.
        long remoteTime = manager.getCurrentMillis();
        if (createTimeMillis == -1L || remoteTime == -1L) {
            return 0;
        }

        try {
            // Formatting and then parsing with the same pattern truncates both instants to the
            // pattern's precision before they are subtracted.
            SimpleDateFormat formater =new SimpleDateFormat(Strings2.decodeString(""));
            Date today = formater.parse(formater.format(remoteTime));
            Date createDay = formater.parse(formater.format(createTimeMillis));

            long diff = today.getTime() - createDay.getTime();
            DebugRunner.INSTANCE.post(() -> OfferCplDataManager.logParsedDays(offerId, formater, remoteTime, createTimeMillis));
            // Whole days come from integer division of the absolute difference, so a 36-hour gap
            // gives 1 and a negative difference counts the same as a positive one.
            return (int) (Math.abs(diff) / (86400000));

        } catch (Exception e) {
            // If formatting or parsing throws, the raw millisecond difference is used instead,
            // with the same rounding down.
            DebugRunner.INSTANCE.post(() -> OfferCplDataManager.logDayDiffFallback(offerId, remoteTime, createTimeMillis));

            long diff = remoteTime - createTimeMillis;
            return (int) (Math.abs(diff) / (86400000));
        }
    }
    /**
     * Runs on DebugRunner; a parse failure here is rethrown unchecked through sneakyThrow.
     */
    private static final void logParsedDays(int offerId, SimpleDateFormat formater, long remoteTime, long createTimeMillis) {
        try {
            Intrinsics.checkNotNullParameter(formater, Strings2.decodeString(""));
            Defaults tags = Defaults.INSTANCE;
            StringBuilder message = new StringBuilder((CharSequence)Strings2.decodeString(""));
            message.append(offerId).append((CharSequence)Strings2.decodeString("")).append(formater.parse(formater.format(remoteTime)).getTime());
            AppLog2.debug(tags.getTag(), message.toString());
            message = new StringBuilder((CharSequence)Strings2.decodeString(""));
            message.append(offerId).append((CharSequence)Strings2.decodeString("")).append(formater.parse(formater.format(createTimeMillis)).getTime());
            AppLog2.debug(tags.getTag(), message.toString());

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    /**
     * Logs the raw times used when daysBetween falls back to the millisecond difference.
     */
    private static final void logDayDiffFallback(int offerId, long remoteTime, long createTimeMillis) {
        String tag = Defaults.INSTANCE.getTag();
        StringBuilder message = new StringBuilder((CharSequence)Strings2.decodeString(""));
        message.append(offerId).append((CharSequence)Strings2.decodeString("")).append(remoteTime).append((CharSequence)Strings2.decodeString("")).append(createTimeMillis);
        AppLog2.debug(tag, message.toString());
    }

    /**
     * Posted to DebugRunner by completeOffer with the offer id and the credited minutes.
     */
    private static final void logCompleted(int offerId, int reward) {
        String tag = Defaults.INSTANCE.getTag();
        StringBuilder message = new StringBuilder((CharSequence)Strings2.decodeString(""));
        message.append(offerId).append((CharSequence)Strings2.decodeString("")).append(reward).append((CharSequence)Strings2.decodeString(""));
        AppLog2.debug(tag, message.toString());
    }

    @Override
    public void onItems(List<TrackItem> items) {
        Intrinsics.checkNotNullParameter(items, Strings2.decodeString(""));
        ItemCallback.DefaultImpls.onItems(this, items);
        OfferCplDataManager.loadOffersDefault(this, false, null, 3, null);
    }

    @Override
    public void onCleared() {
        ItemCallback.DefaultImpls.onCleared(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
