/*
 * Singleton broadcast receiver that, when a matching package broadcast arrives, finds the tracked
 * event whose URL equals the package name and updates it. register must be called to attach it to
 * the application context with two actions and a data scheme. onReceive pulls the package name
 * from the intent data and moves the work onto the main thread. There, claimPendingReward updates
 * the event, schedules a notification, sends a request, triggers a usage sync and refreshes the
 * main list.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import com.callevex.resea.MainApp;
import com.callevex.resea.main.MainActivity;

import org.json.JSONObject;

public final class PackageChangeReceiver extends BroadcastReceiver {
    public static final PackageChangeReceiver INSTANCE = new PackageChangeReceiver();

    private PackageChangeReceiver() {
    }

    public final void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder2.decode(""));
        filter.addAction(StringDecoder2.decode(""));
        filter.addDataScheme(StringDecoder2.decode(""));
        MainApp.Companion.getInstance().registerReceiver(this, filter);
    }

    @Override
    public void onReceive(final Context context,final Intent intent) {
        // Broadcasts without a data URI carry no package name and are dropped.
        if (intent == null || intent.getData() == null) {
            return;
        }
        Uri data = intent.getData();
        IntrinsicChecks.checkNotNull(data);
        // The scheme-specific part of the data URI is used as the package name to match against
        // tracked URLs.
        final String packageName = data.getSchemeSpecificPart();
        if (IntrinsicChecks.areEqual(StringDecoder2.decode(""), intent.getAction())
            || IntrinsicChecks.areEqual(StringDecoder2.decode(""), intent.getAction())) {
            ThreadDispatcher.postToMain(() -> claimPendingReward(packageName));
        }
    }

    /**
     * Finds the tracked entry for the given package and updates it.
     */
    private static void claimPendingReward(final String packageName) {
        // The first event whose URL equals the package name and that PlaybackPrefs has a record
        // for wins; an exception during the scan is printed and leaves whatever match was found
        // before it.
        TrackedEvent match = null;
        try {
            for (TrackedEvent record : StatsSummary.instance.getAllPages()) {
                if (TextUtils.equals(record.getUrl(), packageName)) {
                    if (PlaybackPrefs.instance.hasRecord(
                            record.getType(),
                            record.getUrl(),
                            record.getSessionId()
                    )) {
                        match = record;
                        break;
                    }
                }
            }
        } catch (Exception e) {e.printStackTrace();}
        try {
            if (match != null && match.isUrlValid()) {
                try {
                    StatsSummary instance = StatsSummary.instance;
                    double particlesRaw = instance.getWeightSum();
                    double webEngine = instance.getActiveWeight();
                    // Priority and retry count are the start time scaled by the summary's weight
                    // sum and active weight, each rounded to an int; for example, a weight sum of
                    // 0.5 and a start time of 30 give 15.
                    int importance = Rounding.roundDouble(
                            particlesRaw * match.getStartTime()
                    );
                    match.setPriority(importance);
                    int buffers = Rounding.roundDouble(
                            webEngine * match.getStartTime()
                    );
                    match.setRetryCount(buffers);

                    FeedbackMailHelper helper = FeedbackMailHelper.INSTANCE;
                    JSONObject config = helper.getPendingConfig();
                    // A missing config or key yields flag 2, which takes the else branch.
                    int flag = config == null
                            ? 2
                            : config.optInt(StringDecoder2.decode(""), 2);

                    if (flag == 1) {
                        NotifyManager nm = NotifyManager.INSTANCE;
                        nm.validateArgs(
                                MainApp.Companion.getInstance(),
                                match.getUrl(),
                                match.getType()
                        );
                    } else {
                        GuideToAppHelper.INSTANCE.trackEvent(2, 1);
                    }
                    // The notification is keyed on the priority set just above.
                    NotifyManager.INSTANCE.scheduleNotify(
                            new KeyStamp(match, match.getPriority()));

                } catch (Exception ignore) {
                }

                // A failure anywhere in the block above is swallowed, but the request, sync, list
                // refresh and feature flag below still run.
                RequestFactoryKt.createRequest(
                        StringDecoder2.decode("")
                ).withParam(match.getType()).send();

                UsageSyncManager.INSTANCE.scheduleSync(
                        RangeSampler.instance.loadUsageItems()
                );
                // refresh list
                MainActivity.Companion.requestRefresh(true);

                PlaybackPrefs.instance.setFeatureEnabled(true);
            }
        } catch (Exception e) {
        }
    }
}
