/*
 * Holds one task's fields as mutable values with non-null defaults and answers install questions
 * about the task's package through FilterRules. Equality and hashing use only type and url, so two
 * objects built for the same task compare equal whatever their other fields hold.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A task of the task lists: an app to install and try (from the task config, JsonUtils.parseItems).
 * type is the task id, url the app's package name, startTime its reward base; priority and
 * retryCount are the token and cash rewards worked out for the user.
 */
public final class TrackedEvent {
    private final int type;
    /**
     * Strings and lists start empty rather than null, so the getters return usable values before
     * any setter runs.
     */
    private String sessionId = "";
    private String eventName = "";
    private String appKey = "";
    /**
     * -1.0 marks the duration as not set; isDurationUnset treats any negative value as unset.
     */
    private double duration = -1.0;
    private String title = "";
    private List<String> tags = new ArrayList<>();
    private List<String> urls = new ArrayList<>();
    /**
     * createdAt, startTime and lastSeenAt stay 0 until their setters run.
     */
    private long createdAt;
    private long startTime;
    private String filePath = "";
    private String url = "";
    private String referrer = "";
    private List<TripleKey> children = new ArrayList<>();
    private long lastSeenAt;
    private int priority;
    private int retryCount;

    /**
     * Only type is fixed at construction; every other field can change through its setter.
     */
    public TrackedEvent(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final String getEventName() {
        return eventName;
    }

    public final void setEventName(String eventName) {
        this.eventName = eventName;
    }

    // The event's cover image (banner and game cards load it).
    public final String getDisplayName() {
        // Returns appKey, the same field getAppKey reads.
        return appKey;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final double getDuration() {
        return duration;
    }

    public final void setDuration(double duration) {
        this.duration = duration;
    }

    public final double getDurationSeconds() {
        // Returns the same value as getDuration, with no unit conversion.
        return duration;
    }

    public final boolean isDurationUnset() {
        return duration < 0.0;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final List<String> getTags() {
        return tags;
    }

    public final void setTags(List<String> tags) {
        this.tags = tags;
    }

    public final List<String> getUrls() {
        return urls;
    }

    public final void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public final long getCreatedAt() {
        return createdAt;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * There is no getter; only isReferrerEmpty reads the referrer.
     */
    public final void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public final boolean isReferrerEmpty() {
        // Null and "" both count as empty, so setReferrer(null) is allowed.
        return referrer == null || referrer.length() == 0;
    }

    public final List<TripleKey> getChildren() {
        return children;
    }

    public final void setChildren(List<TripleKey> children) {
        this.children = children;
    }

    public final long getLastSeenAt() {
        return lastSeenAt;
    }

    public final void setLastSeenAt(long lastSeenAt) {
        this.lastSeenAt = lastSeenAt;
    }

    public final int getPriority() {
        return priority;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /** The task's app is installed on the device. */
    public final boolean isUrlValid() {
        // An empty url returns false without asking FilterRules.
        return url != null && url.length() > 0 && FilterRules.isInstalled(url);
    }

    /** Installer package of the task's app. */
    public final String getUrlHost() {
        return FilterRules.getInstallerName(url);
    }

    /** First install time of the task's app. */
    public final long getUrlHash() {
        return FilterRules.getFirstInstallTime(url);
    }

    /** Days since the task's app was installed. */
    public final int getUrlCode() {
        return FilterRules.getDaysSinceInstall(url);
    }

    /** Sends the user to install the task's app. */
    public final void save(Context context, boolean fromBanner, String clickId) {
        // The task reaches DownloadTasksKt as the TaskInfo that toTaskInfo builds from this
        // object.
        DownloadTasksKt.enqueueTask(DownloadTasksKt.toTaskInfo(this), context);
    }

    @Override
    public boolean equals(Object other) {
        // Only type and url decide equality; e.g. two tasks of type 3 with url "a" are equal even
        // if their titles differ.
        return other instanceof TrackedEvent && ((TrackedEvent) other).type == type
                && ((TrackedEvent) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        // Agrees with equals; e.g. type 3 and url "a" give 3 * 31 + 97 = 190. Changing url changes
        // the hash, so set it before the object goes into a hash set or map.
        return type * 31 + url.hashCode();
    }

    @Override
    public String toString() {
        // E.g. type 3 and url "a" print as TrackedEvent(3, a).
        return "TrackedEvent(" + type + ", " + url + ")";
    }
}
