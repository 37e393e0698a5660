/*
 * Turns one server JSON object into an ad record. parseAd parses the text and picks the subclass
 * from an integer type field: 1 or 2 gives VideoAd2, 3 gives VideoAd, and anything else gives
 * null. The constructor reads scalar fields with defaults and wraps nested objects and arrays in
 * helper types. When subLevel is 1 it parses nested ads through the same factory. Expiry uses one
 * of two clocks: a fresh ad counts monotonic time since it was created, while a cached ad given a
 * positive deadline through setCached and setCacheExpireTime is checked against wall-clock time.
 */
package sg.bigo.ads.controller.config3;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.api.core.AdState;
import sg.bigo.ads.api.core.AdTiming;
import sg.bigo.ads.api.model.AdRequestInfo;
import sg.bigo.ads.api.model.ExtData;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.controller.config2.JsonParams;
import sg.bigo.ads.core.report2.AdEventReporter;

import static unnamed.StringDecoder2.decode;

public class AdItem implements sg.bigo.ads.api.core.AdItem {

    /**
     * Holds the string under one key of the ad JSON, not the whole serialized object; it is empty
     * when that key is missing.
     */
    public String rawJson;
    private final long requestId;
    @NonNull
    private final AdTiming request;

    /**
     * Monotonic timestamp taken when the object is built, so wall-clock changes do not affect
     * expiry checks on ads that are not cached.
     */
    private final long createTime;
    @NonNull
    protected String adId;
    @Nullable
    protected String title;
    @Nullable
    protected String desc;
    @Nullable
    protected String iconUrl;
    @NonNull
    protected final String adType;
    /** The ad's type number (1 and 2 rich media, 3 video), as {@link #parseAd} chose its class by. */
    private final int type;
    /**
     * True when the adType string matches a fixed value, ignoring case.
     */
    private final boolean specialType;
    protected int platform;
    /**
     * Defaults to -1 when absent; it decides whether extJson is kept and, together with platform
     * 3, what getAppName returns.
     */
    protected int state;
    protected long expiryTime;
    @Nullable
    protected String sourceUrl;
    @Nullable
    protected String pageUrl;
    @Nullable
    protected ExtraConfig extraConfig;
    @Nullable
    protected MediaItem[] coverImages;
    @Nullable
    protected MediaItem[] videoResources;
    @Nullable
    protected MediaItem[] icons;
    @Nullable
    protected MediaItem[] thumbnails;
    @Nullable
    protected List<Material> materials;
    @Nullable
    protected String tagline;
    @NonNull
    protected Behavior adBehavior;
    protected Meta adMeta;
    /**
     * Bit mask that hasPriorityFlag tests; VideoAd reads bit 32 as reward availability.
     */
    protected long priority;
    @Nullable
    protected String landingUrl;
    /* params of expiry control */
    private final long expireSeconds;
    @Nullable
    protected String trackingUrl;
    @NonNull
    protected final AdRequestInfo adSlot;
    /**
     * Set only by setCached and never cleared; it turns on the wall-clock branch of the expiry
     * methods.
     */
    private boolean cached;
    /**
     * Wall-clock deadline in milliseconds; 0 means none, and it is only consulted while cached is
     * true.
     */
    private long cacheExpireTime;
    private long serverTime;
    private int skippable;
    private int showCount;
    private int clickCount;
    /**
     * Package-private so parseSubAds can overwrite each child's value with the parent's.
     */
    int subLevel;
    @Nullable
    List<sg.bigo.ads.api.core.AdItem> subAds;
    @Nullable
    private JSONObject extJson;
    private final double bidPrice;
    /**
     * 2 by default; setMode(true) makes it 1 and setMode(false) makes it 2 again.
     */
    private int mode = 2;
    private final String appName;
    ExtData extData;
    private String bidToken;
    private String creative;
    private String clickUrl;
    private String impressionUrl;
    private boolean isDefault;
    private boolean isMaterial;
    private String targetUrl;
    private String sdkParams;
    /**
     * Supplies title and description when the top-level ones are empty.
     */
    private ExtraInfo extraInfo;

    protected AdItem(long requestId, @NonNull AdTiming request, @NonNull AdRequestInfo slot,
        @NonNull JSONObject json) {
        this.requestId = requestId;
        this.request = request;
        this.adSlot = slot;
        // Creation time is taken before parsing, so parsing time already counts towards expiry.
        this.createTime = SystemClock.elapsedRealtime();
        ExtraConfig dataItem;
        // String fields use optString with an empty fallback, so title, desc and the other strings
        // read this way are never null after construction.
        this.adId = json.optString(decode(""), "");
        this.title = json.optString(decode(""), "");
        this.desc = json.optString(decode(""), "");
        this.iconUrl = json.optString(decode(""), "");
        this.adType = json.optString(decode(""), "");
        this.type = json.optInt(decode(""), 0);
        this.specialType = decode("").equalsIgnoreCase(this.adType);
        this.platform = json.optInt(decode(""), 0);
        this.state = json.optInt(decode(""), -1);
        // optLong without a default yields 0 when the key is missing or not numeric.
        this.expiryTime = json.optLong(decode(""));
        this.sourceUrl = json.optString(decode(""), "");
        this.pageUrl = json.optString(decode(""), "");
        JSONObject extraConfigJson = json.optJSONObject(decode(""));
        // extraConfig stays null unless the nested object is present.
        if (extraConfigJson != null) {

            dataItem = new ReportItem(extraConfigJson);
            this.extraConfig = dataItem;
        }
        JSONArray imageArray = json.optJSONArray(decode(""));
        ExtraData item;
        // Entries that are not objects are skipped, so the array can be shorter than the JSON
        // array; an empty JSON array gives a zero-length array and a missing one leaves the field
        // null. The next three arrays follow the same rule.
        if (imageArray != null) {

            ArrayList<MediaItem> imageList = new ArrayList<>();
            for (int i = 0; i < imageArray.length(); i++) {
                JSONObject obj = imageArray.optJSONObject(i);
                if (obj != null) {
                    item = new ExtraData(obj);
                    imageList.add(item);
                }
            }
            this.coverImages = new MediaItem[imageList.size()];
            this.coverImages = imageList.toArray(coverImages);
        }
        JSONArray videoResourceArray = json.optJSONArray(decode(""));
        if (videoResourceArray != null) {

            ArrayList<MediaItem> videoResourceList = new ArrayList<>();
            for (int i = 0; i < videoResourceArray.length(); i++) {
                JSONObject obj = videoResourceArray.optJSONObject(i);
                if (obj != null) {
                    item = new ExtraData(obj);
                    videoResourceList.add(item);
                }
            }
            this.videoResources = new MediaItem[videoResourceList.size()];
            this.videoResources = videoResourceList.toArray(videoResources);
        }
        JSONArray iconArray = json.optJSONArray(decode(""));
        if (iconArray != null) {

            ArrayList<MediaItem> iconList = new ArrayList<>();
            for (int i = 0; i < iconArray.length(); i++) {
                JSONObject obj = iconArray.optJSONObject(i);
                if (obj != null) {
                    item = new ExtraData(obj);
                    iconList.add(item);
                }
            }
            this.icons = new MediaItem[iconList.size()];
            this.icons = iconList.toArray(icons);
        }
        JSONArray thumbArray = json.optJSONArray(decode(""));
        if (thumbArray != null) {

            ArrayList<MediaItem> thumbList = new ArrayList<>();
            for (int i = 0; i < thumbArray.length(); i++) {
                JSONObject obj = thumbArray.optJSONObject(i);
                if (obj != null) {
                    item = new ExtraData(obj);
                    thumbList.add(item);
                }
            }
            this.thumbnails = new MediaItem[thumbList.size()];
            this.thumbnails = thumbList.toArray(thumbnails);
        }
        JSONArray materialsArray = json.optJSONArray(decode(""));
        // materials is never null: it is an empty list when the key is missing.
        ArrayList<Material> materialList = new ArrayList<>();
        this.materials = materialList;
        if (materialsArray != null) {
            materialList = new ArrayList<>();
            this.materials = materialList;

            // Unlike the media arrays, no index is skipped: each one adds a ResourceInfo, built
            // from null when the element is not an object.
            for (int i = 0; i < materialsArray.length(); i++) {
                JSONObject obj = materialsArray.optJSONObject(i);
                Material resourceInfo = new ResourceInfo(obj);
                materialList.add(resourceInfo);
            }
        }

        this.tagline = json.optString(decode(""), "");
        // Both wrappers are built from the whole top-level object, so adBehavior and adMeta are
        // never null.
        this.adBehavior = new AdCreative(json);
        this.adMeta = new CacheConfig(json);
        this.priority = json.optLong(decode(""), 0);
        this.landingUrl = json.optString(decode(""), "");
        this.expireSeconds = json.optLong(decode(""), 0);
        this.trackingUrl = json.optString(decode(""), "");
        this.serverTime = json.optLong(decode(""));
        this.skippable = json.optInt(decode(""), 0);
        this.rawJson = json.optString(decode(""));
        // The extra data arrives as JSON text inside a string; empty or malformed text leaves
        // extData null without an error.
        String extDataStr = json.optString(decode(""));
        if (!TextUtils.isEmpty(extDataStr)) {
            try {
                this.extData = new JsonParams(new JSONObject(extDataStr));
            } catch (JSONException ignored) {
            }
        }
        this.bidToken = json.optString(decode(""));
        this.appName = json.optString(decode(""));
        // The two flags are true only for the exact value 1, so a value of 2 gives false.
        this.isDefault = json.optInt(decode(""), 0) == 1;
        this.isMaterial = json.optInt(decode(""), 0) == 1;
        this.targetUrl = json.optString(decode(""));
        // The integer price is scaled down by 10^8; for example, 250000000 becomes 2.5.
        this.bidPrice = json.optLong(decode(""), 0) * 1.0 / 1E8;
        this.sdkParams = json.optString(decode(""));
        // The full JSON is kept only for states that AdState.keepsExtJson accepts; otherwise
        // getExtJson returns null.
        if (AdState.keepsExtJson(this.state)) {
            this.extJson = json;
        }

        this.creative = json.optString(decode(""), "");
        this.clickUrl = json.optString(decode(""));
        this.impressionUrl = json.optString(decode(""));
        JSONObject extraJson = json.optJSONObject(decode(""));
        if (extraJson != null) {
            this.extraInfo = new AdInfo(extraJson);
        }

        // A missing key gives 0; only the value 1 starts parsing nested ads.
        this.subLevel = json.optInt(decode(""));
        if (this.subLevel == 1) {
            parseSubAds(json, requestId, request, slot);
        }
    }

    /**
     * Returns null when the text is not valid JSON or the type field is not 1, 2 or 3; the parse
     * error is swallowed.
     */
    @Nullable
    public static AdItem parseAd(long requestId, @NonNull AdTiming request, @NonNull AdRequestInfo slot,
        String json) {
        AdItem ad = null;
        try {
            JSONObject json2 = new JSONObject(json);
            ad = createAdByType(requestId, request, slot, json2);
        } catch (JSONException ignored) {
        }
        return ad;
    }

    private static AdItem createAdByType(long requestId, AdTiming request, AdRequestInfo slot,
        JSONObject dataJson) {
        AdItem ad = null;
        // A missing type reads as 0 and produces no ad.
        int type = dataJson.optInt(decode(""), 0);
        if (type == 1 || type == 2) {
            ad = new VideoAd2(requestId, request, slot, dataJson);
        } else if (type == 3) {
            ad = new VideoAd(requestId, request, slot, dataJson);
        }
        return ad;
    }

    /**
     * Children share the parent's requestId, timing and slot. Elements that are not objects are
     * dropped silently; those with an unknown type are reported with codes 1005 and 10205 and then
     * dropped. subAds stays null, never an empty list, when the array is missing or empty or no
     * child parses.
     */
    private void parseSubAds(JSONObject json, long requestId, AdTiming request, AdRequestInfo slot) {
        JSONArray adArray = json.optJSONArray(decode(""));
        ArrayList<sg.bigo.ads.api.core.AdItem> adList = null;
        if (adArray != null && adArray.length() > 0) {
            for (int i = 0; i < adArray.length(); i++) {
                JSONObject obj = adArray.optJSONObject(i);
                if (obj != null) {
                    AdItem ad = createAdByType(requestId, request, slot, obj);
                    if (ad != null) {
                        if (adList == null) {
                            adList = new ArrayList<>();
                        }
                        // This runs after the child's own constructor, so a child is marked with
                        // the parent's level even if its JSON said otherwise.
                        ad.subLevel = this.subLevel;
                        adList.add(ad);
                    } else {
                        AdEventReporter.reportCodeEvent(1005, 10205, decode(""));
                    }
                }
            }
        }
        this.subAds = adList;
    }

    @Nullable
    @Override
    public final sg.bigo.ads.api.core.AdItem.MediaItem[] getCoverImages() {
        return this.coverImages;
    }

    @Nullable
    @Override
    public final sg.bigo.ads.api.core.AdItem.MediaItem[] getIcons() {
        return this.icons;
    }

    @Nullable
    @Override
    public final sg.bigo.ads.api.core.AdItem.MediaItem[] getThumbnails() {
        return this.thumbnails;
    }

    @Nullable
    @Override
    public final List<Material> getMaterials() {
        return materials;
    }

    @Nullable
    @Override
    public final String getTagline() {
        return this.tagline;
    }

    @Nullable
    @Override
    public final String getLandingUrl() {
        return this.landingUrl;
    }

    /**
     * For a cached ad with a positive deadline, only wall-clock time matters. Otherwise, with
     * expireSeconds 1800, the ad expires once 1,800,000 ms have passed since creation; with
     * expireSeconds 0 it counts as expired at once.
     */
    @Override
    public final boolean isExpired() {
        if (this.cached && this.cacheExpireTime > 0) {
            return System.currentTimeMillis() > this.cacheExpireTime;
        }
        return (SystemClock.elapsedRealtime() - this.createTime) >= (this.expireSeconds * 1000);
    }

    /**
     * For a cached ad the start of caching is rebuilt as the deadline minus the lifetime. With a
     * deadline of 50,000 and expireSeconds 20, the start is 30,000, so at 35,000 the result is
     * 5,000. A start of 0 or less gives 0, and every result is clamped at 0.
     */
    @Override
    public final long getElapsedTime() {
        long currentTimeMillis;
        if (this.cached && this.cacheExpireTime > 0) {
            long cacheStartTime = this.cacheExpireTime - (this.expireSeconds * 1000);
            if (cacheStartTime > 0) {
                currentTimeMillis = System.currentTimeMillis() - cacheStartTime;
                return currentTimeMillis > 0 ? currentTimeMillis : 0;
            }
            return 0;
        }
        currentTimeMillis = SystemClock.elapsedRealtime() - this.createTime;

        return currentTimeMillis > 0 ? currentTimeMillis : 0;
    }

    @Override
    public final long getExpireSeconds() {
        return this.expireSeconds;
    }

    @Nullable
    @Override
    public final String getTrackingUrl() {
        return this.trackingUrl;
    }

    @NonNull
    @Override
    public final sg.bigo.ads.api.core.AdItem.Behavior getAdBehavior() {
        return this.adBehavior;
    }

    @Nullable
    @Override
    public final sg.bigo.ads.api.core.AdItem.Meta getAdMeta() {
        return this.adMeta;
    }

    @Override
    public final int getSubLevel() {
        return this.subLevel;
    }

    @Nullable
    @Override
    public final List<sg.bigo.ads.api.core.AdItem> getSubAds() {
        return this.subAds;
    }

    @Nullable
    @Override
    public final JSONObject getExtJson() {
        return this.extJson;
    }

    @Override
    public final void setCached() {
        this.cached = true;
    }

    @Override
    public final boolean isCached() {
        return this.cached;
    }

    @Override
    public final double getBidPrice() {
        return this.bidPrice;
    }

    @Override
    public final int getSlotType() {
        return this.adSlot.getSlotType();
    }

    @Override
    public final boolean isSlotType2() {
        return this.adSlot.getSlotType() == 2;
    }

    @NonNull
    @Override
    public final String getSlotKey() {
        return this.adSlot.getSlotKey();
    }

    @Override
    public final void setCacheExpireTime(long expireTime) {
        this.cacheExpireTime = expireTime;
    }

    @Override
    public final long getRequestId() {
        return this.requestId;
    }

    @NonNull
    @Override
    public final AdTiming getRequest() {
        return request;
    }

    @Override
    public final long getServerTime() {
        return this.serverTime;
    }

    @Override
    public final String getAppName() {
        // State 3 together with platform 3 returns a fixed name. Otherwise the ad's own name is
        // used, falling back to the slot's name when it is empty.
        if (this.state == 3 && this.platform == 3) {
            return decode("");
        }

        if (!StringUtils.isEmpty(this.appName)) {
            return this.appName;
        }

        return this.adSlot.getAppName();
    }

    @Override
    public final boolean isSkippable() {
        return this.skippable == 1;
    }

    @Override
    public final void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    @Override
    public final int getShowCount() {
        return this.showCount;
    }

    @Override
    public final void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    @Override
    public final int getClickCount() {
        return this.clickCount;
    }

    @Override
    public final void setMode(boolean isOldMode) {
        this.mode = isOldMode ? 1 : 2;
    }

    @Override
    public final int getMode() {
        return this.mode;
    }

    @Override
    public final boolean hasPriorityFlag(int flag) {
        // True when any bit of flag is set in priority. With priority 5, flag 4 gives true and
        // flag 2 gives false.
        return (this.priority & flag) > 0L;
    }

    @Override
    public final boolean isSpecialType() {
        return this.specialType;
    }

    @NonNull
    @Override
    public final AdRequestInfo getAdSlot() {
        return adSlot;
    }

    @Override
    public final ExtData getExtData() {
        return extData;
    }

    @Override
    public final boolean hasExtFlag() {
        // False when there is no extra data; otherwise true only when one integer in it equals 5.
        return extData != null && extData.getInt(decode("")) == 5;
    }

    @Override
    public final String getBidToken() {
        return bidToken;
    }

    @Override
    public final boolean isDefault() {
        return isDefault;
    }

    @Override
    public final boolean isMaterial() {
        return isMaterial;
    }

    @Override
    public String getTargetUrl() {
        return targetUrl;
    }

    @Override
    public final String getSdkParams() {
        return sdkParams;
    }

    @Override
    public final String getCreative() {
        return creative;
    }

    @Override
    public final String getClickUrl() {
        return clickUrl;
    }

    @Override
    public final String getImpressionUrl() {
        return impressionUrl;
    }

    @Override
    public final ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    @NonNull
    @Override
    public String getAdId() {
        return adId;
    }

    @Nullable
    @Override
    public String getTitle() {
        // Falls back to the title in extraInfo. When both are empty it returns the empty string
        // the constructor stored.
        if (!StringUtils.isEmpty(this.title)) {
            return this.title;
        }

        return this.extraInfo != null && !StringUtils.isEmpty(this.extraInfo.getTitle()) ? this.extraInfo.getTitle() : this.title;
    }

    @Nullable
    @Override
    public String getDesc() {
        if (!StringUtils.isEmpty(this.desc)) {
            return this.desc;
        }

        return this.extraInfo != null && !StringUtils.isEmpty(this.extraInfo.getDesc()) ? this.extraInfo.getDesc() : this.desc;
    }

    @Nullable
    @Override
    public final String getIconUrl() {
        return this.iconUrl;
    }

    @NonNull
    @Override
    public final int getAdType() {
        // Returns the integer type that chose the subclass, not the adType string, which only
        // feeds isSpecialType.
        return this.type;
    }

    @Override
    public final int getPlatform() {
        return this.platform;
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public final long getExpiryTime() {
        return this.expiryTime;
    }

    @Nullable
    @Override
    public String getSourceUrl() {
        return this.sourceUrl;
    }

    @Nullable
    @Override
    public String getPageUrl() {
        return this.pageUrl;
    }

    @Nullable
    @Override
    public final ExtraConfig getExtraConfig() {
        return this.extraConfig;
    }

    @Nullable
    @Override
    public final sg.bigo.ads.api.core.AdItem.MediaItem[] getVideoResources() {
        return this.videoResources;
    }
}
