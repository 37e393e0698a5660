/*
 * Value object for one reward task entry (kind, tracked event, count and label) that also sends
 * analytics requests about it. equals and hashCode cover all four fields, and count and label can
 * be changed, so mutating a record used as a hash key breaks lookups. claim either switches tabs
 * on MainActivity when the event's URL is valid or shows one of two install dialogs chosen by a
 * feature flag, then sends an impression event.
 */
package unnamed;

import android.content.Context;

import com.callevex.resea.main.MainActivity;

public final class RewardRecord {
    private TaskListAdapter.Kind kind;
    private TrackedEvent item;
    private int count;
    private String label;
    private final ValueSupplier analytics = ConfigFactory.create(AnalyticsHolder.INSTANCE);

    public RewardRecord(TaskListAdapter.Kind kind, TrackedEvent item, int count, String label) {
        Intrinsics.checkNotNullParameter(kind, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(item, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        this.kind = kind;
        this.item = item;
        this.count = count;
        this.label = label;
    }

    @Override
    public String toString() {
        return StringDecoder2.decode("") + this.kind + StringDecoder2.decode("") + this.item + StringDecoder2.decode("") + this.count + StringDecoder2.decode("") + this.label + ")";
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    // Each bit of mask selects the default value for the matching argument
    public RewardRecord(TaskListAdapter.Kind kind, TrackedEvent item, int count, String label, int mask, DefaultsMarker marker) {
        // Each set bit replaces its argument with a default: mask 15 sets all four bits and gives
        // Kind.DEFAULT, new TrackedEvent(0), count 0 and an empty label.
        this((mask & 1) != 0 ? TaskListAdapter.Kind.DEFAULT : kind, (mask & 2) != 0 ? new TrackedEvent(0) : item, (mask & 4) != 0 ? 0 : count, (mask & 8) != 0 ? "" : label);
    }

    public final void trackShow() {
        // Show event: carries only the event type number from the tracked item.
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).setEventTypeNumber(this.item.getType()).enqueue();
    }

    public final void claim(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
        if (this.item.isUrlValid()) {
            // Only a MainActivity context switches tabs; any other context does nothing in this
            // branch but still gets the impression event.
            if (context instanceof MainActivity) {
                ((MainActivity)context).openMyAppsTab();
            }
        } else {
            // The flag chooses which of the two dialogs appears; both get this record so the
            // dialog can act on it.
            if (AppConfig.flagReader.isEnabled()) {
                InstallTipDialog.Companion companion = InstallTipDialog.Companion;
                // The companion holds the dialog that is showing, so a second claim while one is
                // up does not open another.
                if (!companion.isShowing()) {
                    InstallTipDialog dialog = new InstallTipDialog(context, this);
                    companion.setInstance(dialog);
                    dialog.show();
                }
            } else {
                InstallRewardDialog2.Holder holder = InstallRewardDialog2.Holder;
                if (!holder.isShowing()) {
                    InstallRewardDialog2 dialog = new InstallRewardDialog2(context, this);
                    holder.setInstance(dialog);
                    dialog.show();
                }
            }
            // Failures in recordLevel are caught so the impression event below is still sent.
            try {
                AnalyticsTracker.INSTANCE.recordLevel(this.item.getType());
            }
            catch (Exception exception) {
                // tracking failures are ignored
            }
        }
        // Runs in every branch, including when no dialog opens because one is already showing.
        this.trackImpression();
    }

    public final String getLabel() {
        return this.label;
    }

    public final TaskListAdapter.Kind getKind() {
        return this.kind;
    }

    public final TrackedEvent getItem() {
        return this.item;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RewardRecord)) {
            return false;
        }
        RewardRecord rewardRecord = (RewardRecord)object;
        if (this.kind != rewardRecord.kind) {
            return false;
        }
        if (!Intrinsics.areEqual(this.item, rewardRecord.item)) {
            return false;
        }
        if (this.count != rewardRecord.count) {
            return false;
        }
        return Intrinsics.areEqual(this.label, rewardRecord.label);
    }

    public final void trackClick() {
        // Click event: type number plus count, priority and one of two fixed strings chosen by
        // whether the referrer is empty.
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).setEventTypeNumber(this.item.getType()).putString(StringDecoder2.decode(""), String.valueOf(this.count)).putString(StringDecoder2.decode(""), String.valueOf(this.item.getPriority())).putString(StringDecoder2.decode(""), this.item.isReferrerEmpty() ? StringDecoder2.decode("") : StringDecoder2.decode("")).enqueue();
    }

    @Override
    public int hashCode() {
        // Combines the same four fields equals compares with multiplier 31, so equal records get
        // equal hashes; overflow just wraps.
        return (((this.kind.hashCode() * 31 + this.item.hashCode()) * 31 + this.count) * 31) + this.label.hashCode();
    }

    public final void trackRedeem(String flowTag) {
        Intrinsics.checkNotNullParameter(flowTag, StringDecoder2.decode(""));
        // Redeem event: like the click event, but it also sets the duration in seconds as the
        // numeric value and adds flowTag, then passes the flow and item on to trackPurchase.
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).setEventTypeNumber(this.item.getType()).setNumberValue(this.item.getDurationSeconds()).putString(StringDecoder2.decode(""), StringDecoder2.decode("")).putString(StringDecoder2.decode(""), String.valueOf(this.count)).putString(StringDecoder2.decode(""), String.valueOf(this.item.getPriority())).putString(StringDecoder2.decode(""), flowTag).putString(StringDecoder2.decode(""), this.item.isReferrerEmpty() ? StringDecoder2.decode("") : StringDecoder2.decode("")).enqueue();
        AnalyticsTracker.INSTANCE.trackPurchase(flowTag, this.item);
    }

    public final void trackImpression() {
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).setEventTypeNumber(this.item.getType()).putString(StringDecoder2.decode(""), String.valueOf(this.count)).putString(StringDecoder2.decode(""), String.valueOf(this.item.getPriority())).putString(StringDecoder2.decode(""), this.item.isReferrerEmpty() ? StringDecoder2.decode("") : StringDecoder2.decode("")).enqueue();
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, StringDecoder2.decode(""));
        this.label = label;
    }

    public RewardRecord() {
        // Mask 15 selects every default; the marker argument is only there to tell this
        // constructor apart and is passed as null.
        this(null, null, 0, null, 15, null);
    }
}
