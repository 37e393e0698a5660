package sg.bigo.ads.api.core;

/** A rewarded or interstitial video ad: its video, end card and reward state. */
public interface AdSlot extends AdItem {
    boolean isRewardAvailable();

    VideoInfo getVideoInfo();

    EndCard getEndCard();

    void markRewarded();

    boolean isRewarded();

    void markClosed();

    boolean isClosed();

    default boolean isPreloaded() {
        return isCached();
    }

    default Config getLayoutConfig() {
        return getConfig();
    }

    default boolean isLayoutEnabled() {
        return getEndCard() != null && getEndCard().isEnabled();
    }

    /** Where and what a click on the video opens. */
    interface VideoInfo {
        int getX();

        int getY();

        String getUrl();
    }

    interface Click extends VideoInfo {
    }

    interface EndCard {
        boolean isEnabled();

        String[] getLabels();
    }
}
