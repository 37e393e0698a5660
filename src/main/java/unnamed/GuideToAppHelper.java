/*
 * A singleton that decides when to show a cash reward dialog for one usage item, later closes it,
 * and enqueues tracking requests along the way. showGuideDialog stores the context. Unless it
 * handles a pending action or the pager facade is enabled, it walks the usage items from
 * RangeSampler and shows a dialog for the first unhandled item with a count of zero or less that
 * is not enabled and not watched. onUpdate runs showGuideDialog once. dismissDialog and
 * DismissDialogTask close the dialog kept in currentDialog. All state is static and shared by
 * every caller.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.callevex.resea.main.MainActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("StaticFieldLeak")
public final class GuideToAppHelper implements ObserverRegistry.Observer2 {
    private static Context activityContext;
    private static boolean initialized;
    /**
     * Codes of items that were given a dialog. The shown code only adds to it, so each item gets
     * at most one successfully shown dialog while the process lives.
     */
    private static final ArrayList<Integer> handledIds = new ArrayList<>();
    private static CashRewardDialog guideDialog;
    /**
     * Empty means no pending action. showGuideDialog resets it to empty once it has tracked it.
     */
    private static String pendingAction = "";
    /**
     * The dialog that dismissDialog and DismissDialogTask close. showGuideDialog sets it, to null
     * when show returned nothing.
     */
    private static CashRewardDialog currentDialog;

    public static final GuideToAppHelper INSTANCE = new GuideToAppHelper();

    private GuideToAppHelper() {
    }

    private static final String TAG = GuideToAppHelper.class.getName() + StringDecoder2.decode("");

    /**
     * Labels whose match should close the current dialog. getActiveKeys hands out the set itself,
     * and every dismissDialog call empties it.
     */
    private static final HashSet<String> activeKeys = new HashSet<>();

    public final void trackEvent(int event, int value) {
        QueuedTask tracker = RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                .withType(event);

        // Only event type 2 carries the value; for other types the value is ignored.
        if (event == 2) {
            tracker.setValue(value);
        }
        tracker.enqueue();
    }

    public final void trackEventWithValue(int event, int value, String placementId) {
        QueuedTask tracker = RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                .withType(event);
        if (event == 2) {
            tracker.setValue(value);
            // The placement id is attached only for event 2 with value 1, which is the combination
            // showGuideDialog sends for a pending action.
            if (value == 1) {
                tracker.put(StringDecoder2.decode(""), placementId);
            }
        }

        tracker.enqueue();
    }

    // Dismisses the current dialog once a usage item matches one of the active keys
    public final void dismissDialog() {
        try {
            List<UsageSession> items = RangeSampler.instance.loadUsageItems();
            // With no usage items there is nothing to match, so the dialog reference is dropped
            // without dismissing the dialog.
            if (items.isEmpty()) {
                currentDialog = null;
                return;
            }
            for (UsageSession item : items) {
                // The first item whose label is an active key decides; later items are not
                // examined.
                if (activeKeys.contains(item.getAppLabel())) {
                    activeKeys.remove(item.getAppLabel());
                    CashRewardDialog cashRewardDialog = currentDialog;
                    if (cashRewardDialog != null) {
                        cashRewardDialog.dismiss();
                    }
                    currentDialog = null;
                    return;
                }
            }
        } catch (Exception e) {
        } finally {
            // Runs on every exit, including the early returns and any swallowed exception. Keys
            // therefore never carry over, and each set of keys gets exactly one check.
            activeKeys.clear();
        }
    }

    public static final HashSet<String> getActiveKeys() {
        return activeKeys;
    }

    public static final CashRewardDialog getCurrentDialog() {
        return currentDialog;
    }

    public final String getPendingAction() {
        return pendingAction;
    }

    public final String getTag() {
        return TAG;
    }

    public final void maybeShowGuide(int key) {
        JSONObject pendingConfig = FeedbackMailHelper.INSTANCE.getPendingConfig();
        int mode;
        boolean guide;
        // A missing config counts as 2, so mode becomes 1 only when the config holds 1 under that
        // key. For example, a stored 0 or 2 gives mode 0.
        if ((pendingConfig != null ? pendingConfig.optInt(StringDecoder2.decode(""), 2) : 2) == 1) {
            mode = 1;
        } else {
            mode = 0;
        }
        guide = JsonFlagReader.INSTANCE.parseFlag(FeedbackMailHelper.INSTANCE.getPendingConfig(), StringDecoder2.decode(""),
                        false, StringDecoder2.decode(""), false).getFirst();
        // The key is recorded as watched when either switch is on. showGuideDialog checks the
        // watched ids against item codes.
        if (mode != 0 || guide)
        {
            PlaybackPrefs.Companion.addWatchedId(key);
        }
    }

    @Override
    public void onUpdate() {
        ObserverRegistry.Observer2.Defaults.apply(this);
        // The initialized flag makes this show the guide at most once. It uses the context from
        // the last showGuideDialog call, which is null if none came before.
        if (!initialized) {
            guideDialog = showGuideDialog(activityContext);
            initialized = true;
        }
    }

    public final void flushPendingEvents() {
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).enqueue();
    }

    public final void launchDismissJob() {
        // Starts DismissDialogTask in the global scope on the default dispatcher, so the job is
        // tied to no screen's lifetime.
        CoroutineBuilders.launchDefault(GlobalScope.INSTANCE, Dispatchers.getDefault(), null,
                new DismissDialogTask(null), 2, null);
    }

    public final CashRewardDialog showGuideDialog(Context context) {
        activityContext = context;
        // A non-empty pending action is tracked and consumed only when the context is the main
        // activity and the action differs from the compared value. No dialog is shown on that
        // path.
        if (context instanceof MainActivity && pendingAction != null
                && pendingAction.length() > 0 && !IntrinsicChecks.areEqual(pendingAction, StringDecoder2.decode(""))) {
            AppLog2.debug(TAG, StringDecoder2.decode(""));
            trackEventWithValue(2, 1, pendingAction);
            pendingAction = "";
        } else if (PagerConfig.facade.isEnabled()) {
            AppLog2.debug(TAG, StringDecoder2.decode(""));
        } else {
            HashSet<String> watchedIds = PlaybackPrefs.Companion.getWatchedIds();

            List<UsageSession> items = RangeSampler.instance.loadUsageItems();

            if (items.isEmpty()) {
                AppLog2.debug(TAG, StringDecoder2.decode(""));
                return null;
            }

            for (UsageSession item : items) {
                // Items that were already given a dialog are skipped.
                if (handledIds.contains(item.getAppCode())) {
                    continue;
                }

                boolean clicked = watchedIds.contains(String.valueOf(item.getAppCode()));
                // An item qualifies only when all three conditions hold, for example count 0, not
                // enabled, and its code not among the watched ids. A count of 1 or a watched code
                // skips the item.
                if (item.getCount() <= 0 && !item.isEnabled() && !clicked) {
                    CashRewardDialog.Companion dialogFactory = CashRewardDialog.Companion;
                    CashRewardDialog cashRewardDialog = dialogFactory.show(context, item);
                    currentDialog = cashRewardDialog;
                    // The item is marked handled only if show returned a dialog, so a failed show
                    // lets the item be tried again on a later call.
                    if (cashRewardDialog != null) {
                        handledIds.add(item.getAppCode());
                    }
                    return cashRewardDialog;
                }
            }

            // Reached when no item qualified.
            if (!items.isEmpty()) {
                AppLog2.debug(TAG, StringDecoder2.decode(""));
            }
        }
        return null;
    }

    public final void flushTracker() {
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).enqueue();
    }

    public final void setPendingAction(String action) {
        pendingAction = action;
    }

    public static void trackEventWithValueDefaults(GuideToAppHelper guideToAppHelper, int event, int value, String placementId, int mask, Object ignored) {
        // Bit 2 of the mask replaces value with 0, and bit 4 replaces placementId with an empty
        // string. For example, mask 6 sends value 0 and an empty id.
        if ((mask & 2) != 0) {
            value = 0;
        }

        if ((mask & 4) != 0) {
            placementId = "";
        }

        guideToAppHelper.trackEventWithValue(event, value, placementId);
    }

    public static void trackEventDefaults(GuideToAppHelper guideToAppHelper, int event, int status, int mask, Object ignored) {
        // Bit 2 of the mask replaces status with 0; other bits change nothing.
        if ((mask & 2) != 0) {
            status = 0;
        }

        guideToAppHelper.trackEvent(event, status);
    }
}
