package sg.bigo.ads.api.core;

import android.graphics.Bitmap;
import android.util.Pair;

import sg.bigo.ads.core.xml.AdMaterial;
import sg.bigo.ads.core.xml.Candidates;

/** An ad with a video or rich media: its media, play rules and play state. */
public interface RichAdItem extends AdItem {
    void setThumbnail(Pair<Bitmap, Integer> bitmap2Type);

    void appendTag(String adTag);

    void setListener(AdDimension listener);

    void setStartState(Candidates.Candidate candidate);

    void setMediaInfo(AdMaterial mediaInfo);

    boolean isVideo();

    String getFirstSourceUrl();

    String resolveCachedUrl();

    long getDuration();

    AdDimension getListener();

    boolean isNotified();

    void markNotified();

    String getMimeType();

    boolean isReported();

    void markReported();

    boolean isSkipped();

    void markSkipped();

    Pair<Bitmap, Integer> getThumbnail();

    int getSkipDelay();

    int getCloseDelay();

    int getRewardDelay();

    int getEndDelay();

    Media getMainMedia();

    MediaSpec getMediaSpec();

    String getCallToAction();

    Policy getPolicy();

    ProgressRule getProgressRule();

    int getPlayedSec();

    int getLoopCount();

    long getReadyTime();

    Candidates.Candidate getStartState();

    Candidates.Candidate getEndState();

    boolean isEndReady();

    boolean isStartReady();

    int getPlayMode();

    String getAdTag();

    String getMediaUrl();

    long getProgressElapsed();

    int getCacheType();

    String getMediaType();

    boolean canPlayFromCache();

    String getFileName();

    String getCacheDir();

    String getLocalFilePath();

    void setReadyTime(long time);

    void setMimeType(String mime);

    void setEndState(Candidates.Candidate candidate);

    boolean isProgressReached(long percent);

    void setPlayedSec(int playedSec);

    void setLoopCount(int loopCount);

    void setSkipDelay(int skipDelay);

    void setCloseDelay(int closeDelay);

    void setRewardDelay(int rewardDelay);

    void setEndDelay(int endDelay);

    // Worked out from the media and state above.

    /** The play progress of the video in reports: seconds played. */
    default int getReportParams() {
        return getPlayedSec();
    }

    /** The time the video was ready, in reports. */
    default long getReportExtras() {
        return getReadyTime();
    }

    default Candidates.Candidate getPrimaryCandidate() {
        return getStartState();
    }

    default Candidates.Candidate getSecondaryCandidate() {
        return getEndState();
    }

    /** The video of the ad: its VAST document. */
    VideoAd ad();

    /** How far the video got: 1 played from the file, 2 download failed, 3/4 streamed or failed. */
    void setVideoStatus(int status);

    default void setAdMaterial(AdMaterial material) {
        setMediaInfo(material);
    }

    default void setAdVideo(Candidates.Candidate candidate) {
        setStartState(candidate);
    }

    default void setBackupVideo(Candidates.Candidate candidate) {
        setEndState(candidate);
    }

    default String getVideoUrl() {
        return getMediaUrl();
    }

    /** Whether the video may play while it downloads (through the cache). */
    default boolean allowsStreaming() {
        return canPlayFromCache();
    }

    /** The video is ready to play: its ready time is now. */
    default void onVideoLoaded() {
        setReadyTime(System.currentTimeMillis());
    }

    interface VideoAd {
        String getVast();
    }

    default boolean hasVideoMaterial() {
        return isVideo() && getMediaUrl() != null && getMediaUrl().length() > 0;
    }

    default AdDimension getDimension() {
        return getListener();
    }

    default int getEndCardType() {
        return isEndReady() ? 1 : 0;
    }

    default String getEndCardHtml() {
        return null;
    }

    default String getMediaSource() {
        return getFirstSourceUrl();
    }

    default String getVideo() {
        return getMediaUrl();
    }

    default boolean isVideoCached() {
        return canPlayFromCache();
    }

    default boolean isImageCached() {
        return getThumbnail() != null;
    }

    default int getLandingType() {
        LandingConfig landing = getLanding();
        return landing == null ? 0 : landing.getType();
    }

    default boolean isAutoPlay() {
        return getPlayMode() != 0;
    }

    default int getDisplayCount() {
        return getLoopCount();
    }

    default int getMediaDuration() {
        return (int) (getDuration() / 1000);
    }

    default long getLoadStartTime() {
        return getRequest().getStartTime();
    }

    default int getRetryCount() {
        return getRequest().getRetryCount();
    }

    default int getPlayState() {
        return isSkipped() ? 2 : getPlayedSec() > 0 ? 1 : 0;
    }

    default int getDisplayMode() {
        return getPlayMode();
    }

    /** How the video of the ad is preloaded and played; none unless the config sends one. */
    default VideoConfig getVideoConfig() {
        return null;
    }

    interface VideoConfig {
        boolean isEnabled();

        boolean isPreloadEnabled();

        int getMaxWrapperDepth();
    }

    /** Size and url of a media file. */
    interface MediaSpec {
        String getUrl();
    }

    interface Media extends MediaSpec {
    }

    /** Limits a video must meet to be played. */
    interface Policy {
        int getMinDuration();

        long getMinSize();

        int getMaxCount();

        long getMaxSize();
    }

    /** Progress of the video, and whether to retry it. */
    interface ProgressRule {
        long getElapsedMillis();

        void setElapsedMillis(long elapsedMillis);

        void setPaused(boolean paused);

        boolean isEnabled();

        int getPercent();

        boolean isPaused();
    }

    interface Retry extends ProgressRule {
    }
}
