/*
 * Static helpers keyed on an offer record's package name. enqueueTask either updates a filter
 * whitelist or opens the package through IntentLauncher. The query helpers pass the package name
 * to FilterRules for install state and timing. toTaskInfo copies a tracked event into a new
 * record, and the last two helpers build unique strings from a random UUID.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class DownloadTasksKt {

    public static final void enqueueTask(OfferRecord offerRecord, Context context) {
        Intrinsics.checkNotNullParameter(offerRecord, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));


        // If logging is enabled and the whitelist is on, the package is removed and re-added,
        // leaving one entry, and the method returns without opening anything. If the whitelist is
        // off, it is cleared first. With logging disabled the whitelist is left alone.
        if (AppLog.isEnabled()) {

            if (FilterRules.isWhitelistEnabled()) {

                // 仅仅更新白名单

                FilterRules.getWhitelist().remove(offerRecord.getPackageName());
                FilterRules.getWhitelist().add(offerRecord.getPackageName());
                return;
            } else {
                FilterRules.getWhitelist().clear();
            }

        }

        IntentLauncher.openUri(context, offerRecord.getPackageName(), true);

    }

    public static final boolean isTaskCached(OfferRecord offerRecord) {
        Intrinsics.checkNotNullParameter(offerRecord, StringDecoder2.decode(""));
        return FilterRules.isInstalled(offerRecord.getPackageName());
    }

    public static final long getTaskSize(OfferRecord offerRecord) {
        Intrinsics.checkNotNullParameter(offerRecord, StringDecoder2.decode(""));
        return FilterRules.getLastUpdateTime(offerRecord.getPackageName());
    }

    public static final int getTaskStatus(OfferRecord offerRecord) {
        Intrinsics.checkNotNullParameter(offerRecord, StringDecoder2.decode(""));
        return FilterRules.getDaysSinceInstall(offerRecord.getPackageName());
    }

    public static final String getTaskName(OfferRecord offerRecord) {
        Intrinsics.checkNotNullParameter(offerRecord, StringDecoder2.decode(""));
        return FilterRules.getInstallerName(offerRecord.getPackageName());
    }

    public static final long getTaskTimestamp(OfferRecord offerRecord) {
        Intrinsics.checkNotNullParameter(offerRecord, StringDecoder2.decode(""));
        return FilterRules.getFirstInstallTime(offerRecord.getPackageName());
    }

    public static final OfferRecord toTaskInfo(TrackedEvent trackedEvent) {
        Intrinsics.checkNotNullParameter(trackedEvent, StringDecoder2.decode(""));
        // The two zeros and the trailing 96 and null are passed as they are; no event field maps
        // to them.
        return new OfferRecord(trackedEvent.getType(), trackedEvent.getUrl(), trackedEvent.getUrlHost(), trackedEvent.getUrlHash(), trackedEvent.getUrlCode(), 0, 0, trackedEvent.getEventName(), trackedEvent.getFilePath(), trackedEvent.getTitle(), trackedEvent.getDuration(), trackedEvent.getStartTime(), trackedEvent.getSessionId(), 96, null);
    }

    public static final String newRandomTag() {
        return StringDecoder2.decode("") + UUID.randomUUID();
    }

    public static final String newRandomId() {
        return StringDecoder2.decode("") + UUID.randomUUID();
    }
}
