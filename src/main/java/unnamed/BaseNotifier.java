/*
 * Base for notifiers that build notification views, wire their clicks and gate showing through
 * shared state. Subclasses supply buildNotification and getLogName. bind stores a
 * NavigationRequest and then initializes, and canBuild runs buildNotification against the config
 * given at construction. Click wiring targets either a broadcast receiver or an overridable jump
 * activity, and tags each intent with report extras and the request name. The gating helpers share
 * static maps of pending and delivered keys, plus a counter store, across every instance, so their
 * results depend on what any notifier recorded for the same key.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;

import com.android.mdl.notification.activity.NotificationJumpActivity;
import com.android.mdl.notification.broadcast.NotificationClickBroadcast;

import java.util.LinkedHashMap;
import java.util.Map;

/** @noinspection ALL*/
public abstract class BaseNotifier extends BaseNotification {
    public static final Companion Companion = new Companion(null);
    private final String tag;
    private NotificationConfig request;
    private EventLogger logger;
    private int priority;
    private boolean enabled;
    private boolean silent;
    /**
     * Last request passed to bind; null until bind is called.
     */
    private NavigationRequest data;

    public BaseNotifier(NotificationConfig notificationConfig, int notificationId, String channelId, String channelName) {
        super(notificationId, channelId, channelName);
        this.request = notificationConfig;
        tag = StringDecoder2.decode("");
        logger = new EventLogger();
    }

    public static final Map sharedFlagsAccessor() {
        return sharedFlags;
    }

    public static final MmkvPrefs2 countersAccessor() {
        return counters;
    }

    protected static final MmkvPrefs2 companionCounters() {
        return Companion.getCounters();
    }

    protected static final Map<String, Boolean> companionFlags() {
        return Companion.getFlags();
    }

    public final boolean isDebugMode() {
        return ActivityTracker.INSTANCE.isResumed();
    }

    /**
     * Both click binders build their PendingIntent with pendingFlags(), so the flags are chosen in
     * one place.
     */
    public final void bindActivityClick(RemoteViews views, Context context, @IdRes int viewId, int requestCode, Intent intent) {
        views.setOnClickPendingIntent(viewId, PendingIntent.getActivity(context, requestCode, intent, pendingFlags()));
    }

    public final void bindBroadcastClick(RemoteViews views, Context context, NavigationRequest navRequest, @IdRes int viewId) {
        // The request code is derived from the request name. Android treats intents that differ
        // only in extras as the same PendingIntent, so a shared code would make different names
        // reuse one set of extras.
        int requestCode = ReportCodes.CodeLookup.getCodeADefault(ReportCodes.CodeLookup.INSTANCE, navRequest.getName(), 0, 2, null);
        Intent clickIntent = new Intent(context, NotificationClickBroadcast.class);
        ReportCodes.IntentExtras.INSTANCE.putReportExtras(clickIntent, getId(), navRequest.getName());
        clickIntent.putExtra(StringDecoder2.decode(""), navRequest.getName());
        clickIntent.putExtra(StringDecoder2.decode(""), true);
        // Limiting the intent to this package keeps the broadcast inside the app.
        clickIntent.setPackage(context.getPackageName());
        views.setOnClickPendingIntent(viewId, PendingIntent.getBroadcast(context, requestCode, clickIntent, pendingFlags()));
    }

    public final void setPriority(int i) {
        this.priority = i;
    }

    public final void bindActivityClick(RemoteViews views, Context context, NavigationRequest navRequest, @IdRes int viewId) {
        int requestCode = ReportCodes.CodeLookup.getCodeBDefault(ReportCodes.CodeLookup.INSTANCE, navRequest.getName(), 0, 2, null);
        // getJumpActivity can be overridden, so a subclass can route the click to another
        // activity.
        Intent jumpIntent = new Intent(context, getJumpActivity());
        ReportCodes.IntentExtras.INSTANCE.putReportExtras(jumpIntent, getId(), navRequest.getName());
        jumpIntent.putExtra(StringDecoder2.decode(""), navRequest.getName());

        // These extras are merged after the name extra, so a key of the same name here overwrites
        // it. A null intent adds nothing.
        Intent navIntent = navRequest.getIntent();
        if (navIntent != null) {
            jumpIntent.putExtras(navIntent);
        }

        jumpIntent.setPackage(context.getPackageName());

        bindActivityClick(views, context, viewId, requestCode, jumpIntent);
    }

    protected final String getTag() {
        return tag;
    }

    protected final EventLogger getLogger() {
        return this.logger;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    protected final long getCurrentTime() {
        return TimeKeeper.instance.getCurrentMillis();
    }

    public final NotificationConfig getRequest() {
        return this.request;
    }

    public final boolean isVisible() {
        return enabled;
    }

    /**
     * Units follow the caller's values. With lastTime 1000, currentTime 1500 and interval 600, the
     * gap of 500 is below 600, so the result is false; currentTime 1600 gives true.
     */
    public final boolean isIntervalElapsed(long currentTime, long lastTime, int interval) {
        // No previous time recorded: always allowed
        if (lastTime <= 0) return true;

        // Has at least the interval passed since the last time?
        return (currentTime - lastTime) >= interval;
    }

    public final void bind(Context context, NavigationRequest navRequest) {
        // The request is stored before initialize runs, so getData() already returns it during
        // initialization.
        this.data = navRequest;

        this.initialize(context);
    }

    protected final NavigationRequest getData() {
        return this.data;
    }

    public abstract String getLogName();

    public Class<?> getJumpActivity() {
        return NotificationJumpActivity.class;
    }

    public final int getPriority() {
        return this.priority;
    }

    /**
     * When the notifier is disabled, it posts a trace, marks the key pending and returns false;
     * the event with value 1 is logged only when the mark first turns true. When enabled, it
     * clears the pending mark and returns true.
     */
    protected final boolean tryMarkShown(NotificationConfig q) {
        final String key = q.getKey();

        if (!this.isVisible()) {
            DebugRunner.INSTANCE.post(() -> {
                logTrace(this);
            });

            Map<String, Boolean> qMap = pendingKeys;
            if (!Intrinsics.areEqual(qMap.get(key), true)) {
                qMap.put(key, true);

                EventLogger.logEventWithParams$default(this.logger, 0, key, 1, null, 9, null);
            }
            return false;
        }

        Map<String, Boolean> qMap = pendingKeys;
        qMap.put(key, false);

        return this.isVisible();
    }

    /**
     * Runs a full buildNotification on the stored config just to test for a non-null result, so
     * any side effects of building happen here too.
     */
    public final boolean canBuild(Context context, boolean b) {
        NavigationRequest navRequest = this.buildNotification(context, this.request, b);

        return navRequest != null;
    }

    public final boolean isSilent() {
        return this.silent;
    }

    public final void setSilent(boolean silent) {
        this.silent = silent;
    }

    /**
     * Persistent configs mark the key delivered and return true; the event with value 2 is logged
     * only on the first mark. Other configs reset the mark to false and return false.
     */
    protected final boolean tryMarkSeen(NotificationConfig q) {
        final String key = q.getKey();

        if (q.isPersistent()) {
            Map<String, Boolean> qMap = deliveredKeys;
            if (!Intrinsics.areEqual(qMap.get(key), true)) {
                qMap.put(key, true);

                EventLogger.logEventWithParams$default(this.logger, 0, key, 2, null, 9, null);
            }

            DebugRunner.INSTANCE.post(() -> {
                logMessage(this, key);
            });
            return true;
        }

        Map<String, Boolean> qMap = deliveredKeys;
        qMap.put(key, false);

        return false;
    }

    protected final void incrementCounter(NotificationConfig q) {
        int limit = q.getLimit();

        // Zero or negative limits skip counting, so stored counts grow only for positive limits
        // and are shared by all instances.
        if (limit <= 0) return;

        MmkvPrefs2 sharedCounters = counters;
        int value = sharedCounters.getInt2(q.getKey());
        sharedCounters.putInt2(q.getKey(), value + 1);
    }

    /**
     * Returns true when the limit is 0 or a positive limit has been reached; limit 3 with a stored
     * count of 3 gives true. Limit 3 with a count of 2, or any negative limit, gives false.
     */
    protected final boolean tryShowWithLimit(NotificationConfig q) {
        int limit = q.getLimit();
        q.getKey();

        if (limit == 0) {
            DebugRunner.INSTANCE.post(() -> {
                logCount(this, limit);
            });
            return true;
        }

        if (limit > 0) {

            int cnt = counters.getInt2(q.getKey());
            if (cnt >= limit) {
                DebugRunner.INSTANCE.post(() -> {
                    logCounts(this, limit, cnt);
                });

                return true;
            }
        }

        return false;
    }

    /**
     * Exposes the shared counter store and flag map to subclasses. The marker constructor ignores
     * its argument and only delegates to the private one used for the static field.
     */
    public static final class Companion {
        private Companion() {}

        protected final MmkvPrefs2 getCounters() {
            return BaseNotifier.countersAccessor();
        }
        protected final Map<String, Boolean> getFlags() {
            return BaseNotifier.sharedFlagsAccessor();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public abstract NavigationRequest buildNotification(Context context, NotificationConfig config, boolean flag);

    /**
     * These fields are static, so every notifier instance reads and writes the same key state.
     */
    private final static Map<String, Boolean> pendingKeys = new LinkedHashMap<>();
    private final static Map<String, Boolean> sharedFlags = new LinkedHashMap<>();
    private final static Map<String, Boolean> deliveredKeys = new LinkedHashMap<>();
    private final static MmkvPrefs2 counters = new MmkvPrefs2();

    /**
     * The log helpers run later through DebugRunner.post, and each message is prefixed with the
     * subclass log name in brackets.
     */
    private static void logTrace(BaseNotifier notifier) {
        AppLog2.debugMulti(notifier.tag, StringDecoder2.decode(""), "[" + notifier.getLogName() + StringDecoder2.decode(""));
    }

    private static void logCount(BaseNotifier notifier, int limit) {
        AppLog2.debugMulti(notifier.tag, StringDecoder2.decode(""), "[" + notifier.getLogName() + StringDecoder2.decode("") + limit);
    }

    private static void logCounts(BaseNotifier notifier, int limit, int cnt) {
        AppLog2.debugMulti(notifier.tag, StringDecoder2.decode(""), "[" + notifier.getLogName() + StringDecoder2.decode("") + limit
                + StringDecoder2.decode("") + cnt);
    }

    private static void logMessage(BaseNotifier notifier, String key) {
        AppLog2.debugMulti(notifier.tag, StringDecoder2.decode(""), "[" + notifier.getLogName() + StringDecoder2.decode("")
                + EventLogger.lookup.codeOf(key) + StringDecoder2.decode(""));
    }
}
