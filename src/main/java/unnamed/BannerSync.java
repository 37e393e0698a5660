package unnamed;

/**
 * Banner carousel state kept across views: the listener told when the banner list changes, whether
 * a refresh is under way, and the banner ids last reported.
 */
public final class BannerSync {
    public static final BannerSync INSTANCE = new BannerSync();

    public interface Listener {
        void onBannersChanged();
    }

    private Listener listener;
    private boolean refreshing;
    private String reportedIds = "";

    private BannerSync() {
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Tells the listener that the banners changed; one refresh at a time. */
    public final void notifyChanged() {
        Listener current = this.listener;
        if (current != null && !refreshing) {
            refreshing = true;
            current.onBannersChanged();
        }
    }

    public final void finishRefresh() {
        this.refreshing = false;
    }

    public final String getReportedIds() {
        return reportedIds;
    }

    public final void setReportedIds(String ids) {
        this.reportedIds = ids;
    }
}
