/*
 * Singleton that builds and posts the app's notifications. Each send reads the notification
 * permission, shows the resident notification, loads the configs, and splits them into a high
 * group and a low group sorted by priority. It then dispatches both groups concurrently on the
 * main dispatcher. Sends start from the one-minute PeriodicRefreshJob loop that init starts, from
 * scheduleInitialSend, from scheduleNotify, and from checkThreshold when a scale changes. The
 * initialized and refreshJob fields are shared across these paths. The static bridges near the end
 * let the job classes reach the private methods.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.callevex.resea.MainApp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class NotifyManager {
    /**
     * The one instance; the job classes call into it through the static bridge methods.
     */
    public static final NotifyManager INSTANCE = new NotifyManager();

    /**
     * Source of the NotificationConfig list read on each send.
     */
    private static final PayTypeProvider notificationRepo = new PayTypeProvider();
    private static final EventLogger channelHelper = new EventLogger();
    /**
     * Stores the last scale seen by checkThreshold, so a change can be detected across calls.
     */
    private static final MmkvPrefs2 scoreHolder = new MmkvPrefs2();
    /**
     * Set to true by init and never reset here. buildNotifyLists copies it into each notifier's
     * silent flag.
     */
    private static volatile boolean initialized = false;
    /**
     * Holds the job of the refresh loop. It is assigned in startRefreshLoop alone, so at most one
     * loop is launched per process.
     */
    private static CoroutineJob refreshJob = null;

    private NotifyManager() {}

    private final long getCurrentTime() {
        return TimeKeeper.INSTANCE.getCurrentMillis();
    }

    private final boolean isEnabled() {
        return AppConfig.INSTANCE.isEnabled();
    }

    /**
     * Returns null while MainApp has no context; sendNotifications treats null as "skip this
     * send".
     */
    private final Context getAppContext() {
        MainApp.Companion companion = MainApp.Companion;
        return companion.hasContext() ? companion.getContext() : null;
    }

    public final void validateArgs(Context context, String typeChar, int position) {
    }

    // Splits the configs into two notifier groups, each sorted by priority.
    private final List<List<BaseNotifier>> buildNotifyLists(List<NotificationConfig> configs, boolean hasPermission) {
        // high feeds element 0 and low feeds element 1 of the result. A config whose type matches
        // no case adds nothing to either group.
        List<BaseNotifier> high = new ArrayList<>();
        List<BaseNotifier> low = new ArrayList<>();
        List<List<BaseNotifier>> result = new ArrayList<>();
        BaseNotifier notifier = null;

        for (NotificationConfig config : configs) {
            String type = config.getType();

            // The switch on hashCode picks a candidate case, and the equals check inside guards
            // against another string with the same hash.
            switch (type.hashCode()) {
                case -2034315893:
                    if (type.equals(Strings2.decode(""))) {
                        notifier = new WithdrawSuccessTask(config, 0, 2, null);
                        notifier.setPriority(1);
                        high.add(notifier);
                    }
                    break;
                case -1620056628:
                    if (type.equals(Strings2.decode(""))) {
                        notifier = new PromoNotifier(config, 0, 2, null);
                        notifier.setPriority(4);
                        low.add(notifier);
                    }
                    break;
                case 903537305:
                    if (type.equals(Strings2.decode(""))) {
                        notifier = new BannerNotifier(config, 0, 2, null);
                        notifier.setPriority(5);
                        low.add(notifier);
                    }
                    break;
                case 963410549:
                    if (type.equals(Strings2.decode(""))) {
                        notifier = new WithdrawalNotificationTask(config, 0, 2, null);
                        notifier.setPriority(5);
                        high.add(notifier);
                    }
                    break;
                case 1870260678:
                    if (type.equals(Strings2.decode(""))) {
                        notifier = new ReminderNotifier(config, 0, 2, null);
                        notifier.setPriority(2);
                        low.add(notifier);
                    }
                    break;
                case 1987283877:
                    if (type.equals(Strings2.decode(""))) {
                        notifier = new FalseWithdrawalNotifier(config, 0, 2, null);
                        notifier.setPriority(2);
                        high.add(notifier);
                    }
                    break;
                case 1987283881:
                    if (type.equals(Strings2.decode(""))) {
                        notifier = new ThresholdNotifier(config, 0, 2, null);
                        notifier.setPriority(3);
                        high.add(notifier);
                    }
                    break;
                case 1987283893:
                    if (type.equals(Strings2.decode(""))) {
                        notifier = new SceneBannerNotifier(config, 0, 2, null);
                        notifier.setPriority(4);
                        high.add(notifier);
                    }
                    break;
                case -2138785564:
                    if (type.equals(Strings2.decode(""))) {
                        notifier = new RewardNotifier(config, 0, 2, null);
                        notifier.setPriority(1);
                        low.add(notifier);
                    }
                    break;
                case -1775294752:
                    if (type.equals(Strings2.decode(""))) {
                        notifier = new ScheduledNotifier(config, 0, 2, null);
                        notifier.setPriority(3);
                        low.add(notifier);
                    }
                    break;
            }

            // A notifier built after init gets silent set to true. Every notifier is enabled or
            // disabled by the permission that was read at the start of the send.
            if (notifier != null) {
                notifier.setSilent(initialized);
                notifier.setEnabled(hasPermission);
            }
        }

        // Both groups are sorted by ascending priority value. For example, high notifiers with
        // priorities 5, 1 and 3 end up in the order 1, 3, 5, and that order is the order in which
        // dispatchNotifies offers them.
        if (!high.isEmpty() && high.size() > 1) {
            CollectionHelpers.sortWith(high, new SecondaryPriorityComparator<>());
        }
        if (!low.isEmpty() && low.size() > 1) {
            CollectionHelpers.sortWith(low, new PriorityComparator<>());
        }

        // The order matters: FirstListSendJob reads index 0 and SecondListSendJob reads index 1.
        result.add(high);
        result.add(low);
        return result;
    }

    /**
     * Cancels notification 2068 whatever the arguments are. Only eventType 1 goes further: online,
     * it tracks the event, records typeChar in the active keys, then asks for the guide at
     * position; offline, it tracks event 2 with networkStatus.
     */
    public final void handleEvent(int eventType, String typeChar, int position, boolean isOnline, int networkStatus) {
        NotificationControl.INSTANCE.cancelById(2068);

        if (eventType == 1) {
            if (isOnline) {
                GuideToAppHelper helper = GuideToAppHelper.INSTANCE;
                GuideToAppHelper.trackEventDefaults(helper, 1, 0, 2, null);
                GuideToAppHelper.getActiveKeys().add(typeChar);
                helper.maybeShowGuide(position);
            } else {
                GuideToAppHelper.INSTANCE.trackEvent(2, networkStatus);
            }
        }
    }

    /**
     * Builds the resident notification and calls canBuild right away with false, so no earlier
     * notifier can suppress it.
     */
    public final void sendConfigNotify(Context context) {
        boolean enabled = NotificationChecker.INSTANCE.isNotificationEnabled(context);
        FeedbackMailHelper helper = FeedbackMailHelper.INSTANCE;
        JSONObject pendingConfig = helper.getPendingConfig();
        // showFlag falls back to 1 when there is no pending config, and also when the key is
        // missing, so the notifier gets true unless the config stores another value.
        int showFlag = pendingConfig != null ? pendingConfig.optInt(Strings2.decode(""), 1) : 1;

        BaseNotifier notifier = new ResidentNotification(showFlag == 1, 1000);
        notifier.setEnabled(enabled);
        notifier.canBuild(context, false);
    }

    private final void dispatchNotifies(Context context, List<? extends BaseNotifier> notifiers, long eventId) {
        // Walks notifiers in list order, which the sorting in buildNotifyLists decides. For
        // example, if the second of three returns true, the third is called with shouldStop true.
        boolean shouldStop = false;

        for (BaseNotifier notifier : notifiers) {
            // Logging is posted to DebugRunner rather than run inline, so it does not sit inside
            // the dispatch loop.
            DebugRunner.INSTANCE.post(() -> logItem(notifier, eventId));

            // Once a notifier reports true, the following ones are told so.
            if (notifier.canBuild(context, shouldStop)) {
                shouldStop = true;
            }
        }
    }

    /**
     * Fire-and-forget launch in GlobalScope on the main dispatcher. The caller does not wait for
     * SingleNotifyJob.
     */
    public final void scheduleNotify(KeyStamp keyStamp) {
        CoroutineBuilders.launchDefault(
                GlobalScope.INSTANCE,
                Dispatchers.getMain(),
                null,
                new SingleNotifyJob(keyStamp, null),
                2,
                null
        );
    }

    public final void scheduleInitialSend() {
        CoroutineBuilders.launchDefault(
                GlobalScope.INSTANCE,
                Dispatchers.getMain(),
                null,
                new InitialSendJob(null),
                2,
                null
        );
    }

    /**
     * Safe to call more than once: the flag only moves to true, and startRefreshLoop does not
     * launch a second loop once refreshJob is set.
     */
    public final void init() {
        if (!initialized) {
            initialized = true;
        }
        startRefreshLoop();
    }

    private final void startRefreshLoop() {
        if (refreshJob != null) return;

        DebugRunner.INSTANCE.post(NotifyManager::logInit);
        refreshJob = CoroutineBuilders.launchDefault(
                GlobalScope.INSTANCE,
                Dispatchers.getMain(),
                null,
                new PeriodicRefreshJob(null),
                2,
                null
        );
    }

    // Re-sends only when the first bound's scale has changed.
    public final void checkThreshold(PriceRule rule) {
        // With no bounds there is nothing to compare, and the stored score stays as it is.
        Pair<ScaleOptions, ScaleOptions> bounds = rule.findBounds();
        if (bounds == null) return;

        MmkvPrefs2 prefs = scoreHolder;
        float lastScore = prefs.getFloat2();
        float currentScore = (float) bounds.getFirst().getScale();

        // Checked before storing: when the quantity is below the first bound's sample size, the
        // new scale is not saved, so a later call can still see it as a change.
        if (rule.getScaledQuantity() < bounds.getFirst().getSampleSize()) return;
        // Exact float equality. For example, with 1.5 stored and a current scale of 2.0, 2.0 is
        // saved and EnableFlagJob is launched. A second call at 2.0 then returns here.
        if (lastScore == currentScore) return;

        prefs.putFloat2(currentScore);

        CoroutineBuilders.launchDefault(
                GlobalScope.INSTANCE,
                Dispatchers.getMain(),
                null,
                new EnableFlagJob(null),
                2,
                null
        );
    }

    @WorkerThread
    private final Object sendNotifications(CoroutineContinuation<? super UnitObject> continuation) {
        // Without an application context, the send is logged and skipped, and it completes at once
        // without suspending.
        Context context = getAppContext();
        if (context == null) {
            DebugRunner executor = DebugRunner.INSTANCE;
            executor.post(NotifyManager::logRefresh);
            return UnitObject.INSTANCE;
        }

        // The permission is read once, and the same value reaches every notifier built in this
        // send.
        boolean hasPermission = NotificationChecker.INSTANCE.isNotificationEnabled(context);
        sendConfigNotify(context); // the resident notification, kept (or re-shown) on every send: nothing else called it
        List<NotificationConfig> configs = notificationRepo.getPayTypes();

        List<List<BaseNotifier>> lists = buildNotifyLists(configs, hasPermission);

        // Dispatches both notifier groups in parallel and waits for both to finish.
        @DebugMetadata(c = "", f = "NotifyManager.kt", l = {242, 243}, m = "invokeSuspend")
        final class SendNotificationsJob extends CoroutineLambda implements CoroutineBlock<LaunchScope, CoroutineContinuation<? super UnitObject>, Object> {
            // Carries the send's start timestamp across suspensions, so the end log uses the same
            // id as the start log.
            long eventId;
            // Holds the launch scope from create at first, then the second Deferred while the
            // first is awaited. It is cleared before the second await.
            Object p$;
            int label;

            SendNotificationsJob(CoroutineContinuation<? super SendNotificationsJob> continuation) {
                super(2, (CoroutineContinuation) continuation);
            }

            @Override
            public CoroutineContinuation<UnitObject> create(Object value, CoroutineContinuation<?> continuation) {
                SendNotificationsJob job = new SendNotificationsJob((CoroutineContinuation) continuation);
                job.p$ = value;
                return (CoroutineContinuation<UnitObject>) (CoroutineContinuation) job;
            }

            @Override
            public Object invoke(LaunchScope p1, CoroutineContinuation<? super UnitObject> continuation) {
                return ((SendNotificationsJob) (Object) create(p1, continuation)).invokeSuspend(UnitObject.INSTANCE);
            }

            @Override
            public Object invokeSuspend(Object result) {
                Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                long startedAt;
                awaiting:
                {
                    Deferred second;
                    // label 0 starts both jobs; 1 resumes after the first await; 2 resumes after
                    // the second await; any other value throws.
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                throw new IllegalStateException(Strings2.decode(""));
                            }
                            startedAt = eventId;
                            ResultOps.throwOnFailure(result);
                            break awaiting;
                        }
                        startedAt = eventId;
                        second = (Deferred) p$;
                        ResultOps.throwOnFailure(result);
                    } else {
                        ResultOps.throwOnFailure(result);
                        LaunchScope scope = (LaunchScope) p$;
                        long now = NotifyManager.nowMillis(NotifyManager.INSTANCE);

                        DebugRunner.INSTANCE.post(() -> logStart(now));

                        // Both async jobs are started before either is awaited, so the two groups
                        // are in flight together. Their shared monitor still keeps their dispatch
                        // loops from overlapping.
                        Deferred first = CoroutineBuilders.asyncDefault(
                                scope,
                                null,
                                null,
                                new FirstListSendJob(NotifyManager.this, context, lists, now, null),
                                3,
                                null
                        );
                        second = CoroutineBuilders.asyncDefault(
                                scope,
                                null,
                                null,
                                new SecondListSendJob(NotifyManager.this, context, lists, now, null),
                                3,
                                null
                        );

                        // Saves second and now in fields before suspending, because the local
                        // variables are gone when invokeSuspend is called again for label 1.
                        p$ = second;
                        eventId = now;
                        label = 1;
                        // Awaiting first before second only fixes the order of waiting; the second
                        // job is already running.
                        if (first.await(this) == coroutineSuspended) return coroutineSuspended;
                        startedAt = now;
                    }
                    p$ = null;
                    eventId = startedAt;
                    label = 2;

                    if (second.await(this) == coroutineSuspended) return coroutineSuspended;
                }
                long finishedId = startedAt;

                DebugRunner.INSTANCE.post(() -> logEnd(finishedId));
                return UnitObject.INSTANCE;
            }
        }

        // Runs the job on the main dispatcher and passes the suspension marker back to the caller
        // when it suspends; otherwise it returns Unit.
        Object outcome = CoroutineBuilders.withContext(
                Dispatchers.getMain(),
                new SendNotificationsJob(null),
                continuation
        );
        if (outcome == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            return outcome;
        }
        return UnitObject.INSTANCE;
    }

    /**
     * Static bridges, used by the job classes to reach this singleton's private methods.
     */
    public static final long nowMillis(NotifyManager manager) {
        return manager.getCurrentTime();
    }

    public static final boolean checkEnabled(NotifyManager manager) {
        return manager.isEnabled();
    }

    public static final Object runSend(NotifyManager manager, CoroutineContinuation continuation) {
        return manager.sendNotifications(continuation);
    }

    public static final void dispatchToList(NotifyManager manager, Context context, List<? extends BaseNotifier> notifiers,
            long eventId) {
        manager.dispatchNotifies(context, notifiers, eventId);
    }

    /**
     * Writes one debug line per notifier, built from the event id, the report code for the
     * notifier's type, the type itself and the priority.
     */
    private static final void logItem(BaseNotifier notifier, long eventId) {
        NotificationConfig config = notifier.getRequest();
        String type = config.getType();
        AppLog2.debugMulti(
                Strings2.decode(""),
                Strings2.decode("") + eventId + "]",
                Strings2.decode("") + ReportCodes.INSTANCE.getCode(type) + Strings2.decode
                        ("") + type + Strings2.decode("") + notifier.getPriority() + " "
        );
    }

    private static final void logInit() {
        AppLog2.debugMulti(Strings2.decode(""), Strings2.decode(""), Strings2.decode(""));
    }

    private static final void logStart(long eventId) {
        AppLog2.debug(Strings2.decode(""), Strings2.decode("") + eventId + Strings2.decode(""));
    }

    private static final void logEnd(long eventId) {
        AppLog2.debug(Strings2.decode(""), Strings2.decode("") + eventId + Strings2.decode(""));
    }

    private static final void logRefresh() {
        AppLog2.debugMulti(Strings2.decode(""), Strings2.decode(""), Strings2.decode(""));
    }
}
