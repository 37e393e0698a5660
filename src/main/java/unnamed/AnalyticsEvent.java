package unnamed;

/**
 * One row of the CPL offer list: its type (1 head, 2 finished offer, 3 running offer, 4 foot),
 * the offer (TrackItem), the user's record of it (CplOfferRecord), the time it is ordered by and
 * the position it was bound at.
 */
public final class AnalyticsEvent {
    private final int type;
    private final TrackItem item;
    private final CplOfferRecord session;
    private long timestamp;
    private int count;

    public AnalyticsEvent(int type, TrackItem item, CplOfferRecord session, long timestamp, int count) {
        this.type = type;
        this.item = item;
        this.session = session;
        this.timestamp = timestamp;
        this.count = count;
    }

    // Kotlin default arguments: bit 2 item, 4 session, 8 timestamp, 16 count
    public AnalyticsEvent(int type, TrackItem item, CplOfferRecord session, long timestamp, int count, int mask, Object marker) {
        this(type, (mask & 2) != 0 ? null : item, (mask & 4) != 0 ? null : session,
                (mask & 8) != 0 ? 0L : timestamp, (mask & 16) != 0 ? 0 : count);
    }

    public final int getType() {
        return type;
    }

    public final TrackItem getItem() {
        return item;
    }

    public final TrackItem getTrackItem() {
        return item;
    }

    public final CplOfferRecord getSession() {
        return session;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    // Reports of the row to the offer statistics (MmkvFlagStore keeps the once-only flags).
    public final void register() {
        MmkvFlagStore.INSTANCE.reportAdded(this);
    }

    public final void submit() {
        MmkvFlagStore.INSTANCE.reportUpdated(this);
    }

    public final void remove() {
        MmkvFlagStore.INSTANCE.reportRemoved(this);
    }

    public final void save() {
        MmkvFlagStore.INSTANCE.reportSubmitted(this);
    }

    public final void logSkip() {
        MmkvFlagStore.INSTANCE.reportExposure(this);
    }

    public final void logEnd() {
        MmkvFlagStore.INSTANCE.reportPlain(this);
    }

    // Reports of the CPL confirm dialog (JumpConfirmDialog): shown, closed, started with its click id.
    public final void logImpression() {
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).setItemId(item != null ? item.getIdValue() : 0).setType(type).send();
    }

    public final void logProgress() {
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).setItemId(item != null ? item.getIdValue() : 0).setType(type).send();
    }

    public final void logError(String clickId) {
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).setItemId(item != null ? item.getIdValue() : 0).setType(type).addParam(StringDecoder2.decode(""), clickId).send();
    }
}
