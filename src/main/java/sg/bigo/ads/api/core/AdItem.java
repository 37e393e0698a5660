/*
 * Describes one server ad through plain getters, then derives further values from them in default
 * methods. Those defaults remap fields (trackers, timing, counters and ids), and the nested types
 * give the shapes they return. ItemSettings reads the landing urls and headers from a Creative
 * behaviour. TemplateItem.of builds the tracker lists from an Info extra. Several defaults
 * dereference getAdSlot or getRequest with no null check, so implementations must return both.
 */
package sg.bigo.ads.api.core;

import java.util.List;

import org.json.JSONObject;

import sg.bigo.ads.api.model.AdRequestInfo;
import sg.bigo.ads.api.model.ExtData;

/** One ad as the server sent it: texts, media, urls, trackers, expiry and bid. */
public interface AdItem {
    MediaItem[] getCoverImages();
    MediaItem[] getIcons();
    MediaItem[] getThumbnails();
    List<Material> getMaterials();
    String getTagline();
    String getLandingUrl();
    boolean isExpired();
    long getElapsedTime();
    long getExpireSeconds();
    String getTrackingUrl();
    Behavior getAdBehavior();
    Meta getAdMeta();
    int getSubLevel();
    List<sg.bigo.ads.api.core.AdItem> getSubAds();
    JSONObject getExtJson();
    void setCached();
    boolean isCached();
    double getBidPrice();
    int getSlotType();
    boolean isSlotType2();
    String getSlotKey();
    void setCacheExpireTime(long expireTime);
    long getRequestId();
    AdTiming getRequest();
    long getServerTime();
    String getAppName();
    boolean isSkippable();
    void setShowCount(int showCount);
    int getShowCount();
    void setClickCount(int clickCount);
    int getClickCount();
    void setMode(boolean isOldMode);
    int getMode();
    /**
     * The only source of hasFlag.
     */
    boolean hasPriorityFlag(int flag);
    boolean isSpecialType();
    AdRequestInfo getAdSlot();
    ExtData getExtData();
    boolean hasExtFlag();
    String getBidToken();
    boolean isDefault();
    boolean isMaterial();
    String getTargetUrl();
    String getSdkParams();
    String getCreative();
    String getClickUrl();
    String getImpressionUrl();
    ExtraInfo getExtraInfo();
    String getAdId();
    String getTitle();
    String getDesc();
    String getIconUrl();
    int getAdType();
    int getPlatform();
    int getState();
    long getExpiryTime();
    String getSourceUrl();
    String getPageUrl();
    ExtraConfig getExtraConfig();
    MediaItem[] getVideoResources();


    // What follows is worked out from the fields above; the server sends nothing more.

    default Settings getSettings() {
        // Returns a new settings view on each call; it reads this item live and copies nothing.
        return new ItemSettings(this);
    }

    default LandingConfig getLanding() {
        // No item here has a click delay unless an implementation overrides this.
        return null;
    }

    default Config getConfig() {
        // A Config that keeps all its defaults: no minimum stay, no own end card, no items.
        return new Config() {
        };
    }

    default boolean isBlocked() {
        // An item counts as blocked when its state is 0, and as allowed for any other state.
        return getState() == 0;
    }

    /** Flags of the ad: its priority bits. */
    default boolean hasFlag(int flag) {
        return hasPriorityFlag(flag);
    }

    default long getExpireDelay() {
        // Turns the server's seconds into milliseconds; a value of 30 gives 30000. A long is used,
        // so large second counts do not overflow int.
        return getExpireSeconds() * 1000L;
    }

    default long getSequence() {
        return getRequestId();
    }

    default String getExtraJson() {
        // Returns null when the item has no ext json, so callers must check.
        JSONObject json = getExtJson();
        return json == null ? null : json.toString();
    }

    default String getSignature() {
        return getBidToken();
    }

    default String getTrackingId() {
        return getAdId();
    }

    /** Impression trackers. */
    default TemplateItem[] getPrimaryAds() {
        ExtraInfo info = getExtraInfo();
        // Lists the impression urls of an Info extra first and the item's own impression url last.
        // Other ExtraInfo kinds add no urls.
        String[] urls = info instanceof Info ? ((Info) info).getImpressionUrls() : null;
        return TemplateItem.of(urls, getImpressionUrl());
    }

    /** View trackers. */
    default TemplateItem[] getSecondaryAds() {
        // A single tracker at most: the tracking url, or none when it is null or empty.
        return TemplateItem.of(null, getTrackingUrl());
    }

    /** Click trackers. */
    default TemplateItem[] getTertiaryAds() {
        ExtraInfo info = getExtraInfo();
        // Click trackers come only from an Info extra; any other extra gives an empty array.
        String[] urls = info instanceof Info ? ((Info) info).getTrackingUrls() : null;
        return TemplateItem.of(urls, null);
    }

    /** Failure trackers. */
    default TemplateItem[] getFallbackAds() {
        ExtraInfo info = getExtraInfo();
        // The callback url of an Info extra, if present and not empty, is the only failure
        // tracker.
        String url = info instanceof Info ? ((Info) info).getCallbackUrl() : null;
        return TemplateItem.of(null, url);
    }

    default int getShowLimit() {
        return 0;
    }

    default boolean hasBid() {
        // A zero or negative price counts as no bid.
        return getBidPrice() > 0;
    }

    default double getPrice() {
        return getBidPrice();
    }

    default int getCreativeType() {
        return getPlatform();
    }

    default boolean isVideoAllowed() {
        // True only when at least one video resource exists; null and empty both give false.
        MediaItem[] videos = getVideoResources();
        return videos != null && videos.length > 0;
    }

    default String toJsonString() {
        // Gives the same text as getExtraJson, including null when there is no ext json.
        JSONObject json = getExtJson();
        return json == null ? null : json.toString();
    }

    default Stats getStats() {
        // A new snapshot on each call: loadCount stays at its default of 1, and the times stay 0.
        Stats stats = new Stats();
        stats.showCount = getShowCount();
        stats.clickCount = getClickCount();
        return stats;
    }

    default AdRequestInfo getRequestInfo() {
        return getAdSlot();
    }

    default String getSlotId() {
        // Needs a non-null slot, as do getLoadCount and getAdFormat.
        return getAdSlot().getSlotId();
    }

    default String getCreativeId() {
        return getCreative();
    }

    default String getAdvertiserName() {
        return getAppName();
    }

    default String getTraceId() {
        // Needs a non-null request timing, as do the other getRequest based defaults below.
        return getRequest().getTraceId();
    }

    default String getSessionId() {
        return getRequest().getSessionId();
    }

    default String getSourceName() {
        return getRequest().getSource();
    }

    default String getExtraTag() {
        return getSdkParams();
    }

    default int getStatus() {
        return getState();
    }

    default int getStatusReason() {
        return getMode();
    }

    default int getPriority() {
        return getSubLevel();
    }

    default int getLoadCount() {
        return getAdSlot().getRequestCount();
    }

    default AdTiming getTiming() {
        return getRequest();
    }

    default int getAdFormat() {
        return getAdSlot().getAdFormat();
    }

    default int getLoadScene() {
        return getRequest().getLoadMode();
    }

    default String getErrorDetail() {
        return getRequest().getErrorMessage();
    }

    default List<AdItem> getSubItems() {
        return getSubAds();
    }

    default String getAdItemId() {
        return getAdId();
    }

    default String getCurrency() {
        return null;
    }

    default String getNetwork() {
        // The ad type as a decimal string, e.g. 3 gives "3".
        return String.valueOf(getAdType());
    }

    default String getBidId() {
        return getBidToken();
    }

    default int getPosition() {
        return getSubLevel();
    }

    default long getCreateTime() {
        // Subtracts the elapsed time from the wall clock; with a clock of 10000 and elapsed 4000
        // the result is 6000.
        return System.currentTimeMillis() - getElapsedTime();
    }

    default String getUserTag() {
        return getTargetUrl();
    }

    /** What the landing page of the ad does. */
    interface Settings {
        String getUrl();

        String getLandingUrl();

        String getFallbackHtml();

        int getPageType();

        int getLoadMode();

        int getCacheMode();

        int getMaxLoads();

        int getAdType();

        String getUrlRule();

        java.util.Map<String, String> getUrlParams();
    }

    /** The landing settings of one ad: urls from its behaviour, no preload unless asked. */
    final class ItemSettings implements Settings {
        private final AdItem item;

        ItemSettings(AdItem item) {
            this.item = item;
        }

        @Override
        public String getUrl() {
            // A Creative behaviour supplies the click url; otherwise the item's own click url is
            // used.
            Behavior behavior = item.getAdBehavior();
            return behavior instanceof Creative ? ((Creative) behavior).getClickUrl() : item.getClickUrl();
        }

        @Override
        public String getLandingUrl() {
            return item.getLandingUrl();
        }

        @Override
        public String getFallbackHtml() {
            return item.getCreative();
        }

        @Override
        public int getPageType() {
            // Page type, cache mode and max loads are fixed at 0 here; only the load mode comes
            // from the slot.
            return 0;
        }

        @Override
        public int getLoadMode() {
            return item.getAdSlot().getLoadMode();
        }

        @Override
        public int getCacheMode() {
            return 0;
        }

        @Override
        public int getMaxLoads() {
            return 0;
        }

        @Override
        public int getAdType() {
            Behavior behavior = item.getAdBehavior();
            // Any behaviour that is not a Creative gives type 0.
            return behavior instanceof Creative ? ((Creative) behavior).getType() : 0;
        }

        @Override
        public String getUrlRule() {
            return null;
        }

        @Override
        public java.util.Map<String, String> getUrlParams() {
            Behavior behavior = item.getAdBehavior();
            // The Creative's headers serve as the url params; other behaviours give null.
            return behavior instanceof Creative ? ((Creative) behavior).getHeaders() : null;
        }
    }

    /** Whether a click must wait after the impression, and how long. */
    interface LandingConfig {
        int getType();

        long getDelay();
    }

    /** How long a landing page must at least stay open. */
    interface Config {
        default int getMinStayTime() {
            return 0;
        }

        /** Whether the ad shows its own end-card layout. */
        default boolean isEnabled() {
            return false;
        }

        default List<String> getItems() {
            return java.util.Collections.emptyList();
        }
    }

    /** A tracker url with macros. */
    final class TemplateItem {
        private final String template;

        public TemplateItem(String template) {
            this.template = template;
        }

        public String getTemplate() {
            return template;
        }

        /**
         * Keeps the order of the list, then adds the single url, and skips null and empty entries.
         * ({"a", "", null}, "b") gives [a, b], and it returns an empty array, never null, when
         * nothing is left.
         */
        static TemplateItem[] of(String[] urls, String url) {
            List<TemplateItem> items = new java.util.ArrayList<>();
            if (urls != null) {
                for (String u : urls) {
                    if (u != null && u.length() > 0) {
                        items.add(new TemplateItem(u));
                    }
                }
            }
            if (url != null && url.length() > 0) {
                items.add(new TemplateItem(url));
            }
            return items.toArray(new TemplateItem[0]);
        }
    }

    /** Counters of one ad. */
    final class Stats {
        public int loadCount = 1;
        public int showCount;
        public int clickCount;
        public long startTime;
        public long lastTime;

        public int getLoadCount() {
            return loadCount;
        }

        public int getShowCount() {
            return showCount;
        }

        public int getClickCount() {
            return clickCount;
        }

        /**
         * Only the three counters go into the json; startTime and lastTime are left out. The keys
         * are fixed non-null strings, so the ignored JSONException does not occur here.
         */
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("load", loadCount);
                json.put("show", showCount);
                json.put("click", clickCount);
            } catch (org.json.JSONException ignored) {
            }
            return json;
        }
    }

    /** An image or video of the ad. */
    interface MediaItem {
    }

    interface Extra extends MediaItem {
        JSONObject getRawJson();
    }

    /** What the ad does on a click. */
    interface Behavior {
        String getClickUrl();

        String getLandingUrl();

        String getDeeplink();
    }

    interface Creative extends Behavior {
        void setClickUrl(String url);

        String getTitle();

        int getType();

        String getDesc();

        int getStatus();

        String getIcon();

        java.util.Map<String, String> getHeaders();

        int getDuration();
    }

    /** How long and how the ad may be cached. */
    interface Meta {
        int getMaxRetry();

        int getTimeoutMs();
    }

    interface CacheSettings extends Meta {
    }

    interface ExtraConfig {
        String getKey();

        String getValue();

        String getLabel();
    }

    interface Report extends ExtraConfig {
    }

    interface Material {
        String getTitle();

        String getSubtitle();

        String getIconUrl();
    }

    interface Resource extends Material {
    }

    interface ExtraInfo {
        String getTitle();

        String getDesc();
    }

    interface Info extends ExtraInfo {
        String getDescription();

        String getLandingUrl();

        String[] getTrackingUrls();

        String[] getImpressionUrls();

        String getCallbackUrl();

        @Override
        default String getDesc() {
            return getDescription();
        }
    }
}
