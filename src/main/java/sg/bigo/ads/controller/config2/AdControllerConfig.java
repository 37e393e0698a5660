/*
 * Holds an ad controller configuration: loadFromJson fills it from a server JSON object,
 * writeToParcel and readFromParcel carry it through a parcel, and getters serve it. Three lazily
 * refreshed values, the primary cache entry, the secondary cache entry and the device location,
 * are returned at once from memory. When one is missing or expired, a TaskDispatcher task reloads
 * it and then calls scheduleSave(0L). Subclasses supply six parse hooks, which loadFromJson calls
 * with its nested JSON objects after the common fields are set. lastUpdateTime, in seconds, tells
 * whether a load has happened and drives computeStatus.
 */
package sg.bigo.ads.controller.config2;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.api.core.ClickConfigImpl;
import sg.bigo.ads.api.core.PageConfigImpl;
import sg.bigo.ads.api.core.SourceConfigImpl;
import sg.bigo.ads.api.core.TimingImpl;
import sg.bigo.ads.api.model.AdInfo;
import sg.bigo.ads.api.model.AdRequest;
import sg.bigo.ads.api.model.ClickConfig;
import sg.bigo.ads.api.model.PageConfig;
import sg.bigo.ads.api.model.ParcelableText;
import sg.bigo.ads.api.model.PolicyInfo;
import sg.bigo.ads.api.model.SourceConfig;
import sg.bigo.ads.api.model.Timing;
import sg.bigo.ads.common.ExpiringEntry;
import sg.bigo.ads.common.FileBackedCache;
import sg.bigo.ads.common.LocationParcelable;
import sg.bigo.ads.common.ParcelUtils;
import sg.bigo.ads.common.cache.PrimaryCacheLoader;
import sg.bigo.ads.common.identifier.IdentifierLoader;
import sg.bigo.ads.common.location.LocationHelper;
import sg.bigo.ads.common.location.LocationInfo;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.NumberUtils;
import sg.bigo.ads.common.utils.StringUtils;

import unnamed.StringDecoder2;

/**
 * 广告控制接口配置的信息基类
 */
public abstract class AdControllerConfig extends FileBackedCache implements AdInfo, AdRequest {
    /**
     * Null until first read. getPrimaryCache and writeToParcel replace null with
     * ExpiringEntry.DEFAULT, and a background task replaces an expired entry with
     * PrimaryCacheLoader.load's result.
     */
    protected ExpiringEntry primaryCache;
    /**
     * Same lifecycle as primaryCache, but an expired entry is reloaded through
     * IdentifierLoader.load.
     */
    protected ExpiringEntry secondaryCache;
    /**
     * Kept as a single instance so getDeviceInfo can cancel a pending run of this same object
     * before posting it again. It stores the last known location and then calls scheduleSave(0L).
     */
    private final Runnable refreshTask = new Runnable() {
        @Override // java.lang.Runnable
        public final void run() {
            AdControllerConfig adControllerConfig = AdControllerConfig.this;
            adControllerConfig.deviceInfo = LocationHelper.getLastLocation(adControllerConfig.context);
            AdControllerConfig.this.scheduleSave(0L);
        }
    };
    protected LocationInfo deviceInfo;
    protected boolean active;
    protected boolean exclusive;
    /**
     * Age limit in seconds for lastUpdateTime, checked by computeStatus; loadFromJson uses 3600
     * when the key is absent.
     */
    protected int maxAgeSeconds;
    /**
     * After loadFromJson this is at least 1, because a configured value of 0 or below is stored as
     * Integer.MAX_VALUE.
     */
    protected int maxRetries;
    protected int priority;
    protected long ttl;
    protected String adFormat;
    protected String adType;
    protected String appId;
    protected String imageJson;
    protected String jsonConfig;
    protected String metaJson;
    protected String placementId;
    protected String pricingJson;
    protected String requestId;
    protected String scene;
    protected String slotId;
    protected String targetingJson;
    protected String token;
    protected String trackingId;
    protected String trackingJson;
    /**
     * Seconds since the epoch of the last completed loadFromJson, or the value read from a parcel.
     * 0 means nothing has been loaded, which is what isLoaded tests.
     */
    protected long lastUpdateTime = 0;
    /**
     * Read by computeStatus: 0 selects result 4 or 5, and any other value selects 3 or 2.
     * loadFromJson defaults it to 1.
     */
    protected int status = 1;
    protected TimingImpl timing = new TimingImpl();
    protected SourceConfig sourceConfig = new SourceConfigImpl();
    protected ClickConfig clickConfig = new ClickConfigImpl();
    protected PageConfig pageConfig = new PageConfigImpl();
    /**
     * Keyed texts from the JSON array parsed in loadFromJson. findText maps any lookup that misses
     * to ParcelableText.EMPTY.
     */
    protected Map<String, ParcelableText> bidMap = new HashMap();
    /**
     * Filled in place by loadFromJson and readFromParcel and never reassigned, so getPolicy hands
     * out the same object across reloads.
     */
    protected LoadPolicy policy = new LoadPolicy();

    public AdControllerConfig(@NonNull Context context) {
        super(context);
    }

    /**
     * 30 seconds, returned as 30000 milliseconds.
     */
    public static long defaultTimeoutMillis() {
        return TimeUnit.SECONDS.toMillis(30L);
    }

    /**
     * Returns the held entry immediately, even when it is expired; the expiry only posts a
     * background reload, so the fresh value appears on a later call. Every call made while the
     * entry is still expired posts another reload task.
     */
    public final ExpiringEntry getPrimaryCache() {
        if (this.primaryCache == null) {
            this.primaryCache = ExpiringEntry.DEFAULT;
        }
        if (this.primaryCache.isExpired()) {
            TaskDispatcher.post(0, new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    AdControllerConfig adControllerConfig = AdControllerConfig.this;
                    adControllerConfig.primaryCache = PrimaryCacheLoader.load(adControllerConfig.context);
                    AdControllerConfig.this.scheduleSave(0L);
                }
            });
        }
        return this.primaryCache;
    }

    /**
     * Works like getPrimaryCache: the held entry is returned now, and an expired one is reloaded
     * in the background.
     */
    public final ExpiringEntry getSecondaryCache() {
        if (this.secondaryCache == null) {
            this.secondaryCache = ExpiringEntry.DEFAULT;
        }
        if (this.secondaryCache.isExpired()) {
            TaskDispatcher.post(0, new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    AdControllerConfig adControllerConfig = AdControllerConfig.this;
                    adControllerConfig.secondaryCache = IdentifierLoader.load(adControllerConfig.context);
                    AdControllerConfig.this.scheduleSave(0L);
                }
            });
        }
        return this.secondaryCache;
    }

    /**
     * May return null until the first refresh finishes. A refresh is queued when no location is
     * held, or when the held one is older than LocationInfo.CACHE_TTL_MILLIS and was not recorded
     * with permission denied. A denied result is kept however old it gets.
     */
    public final synchronized LocationInfo getDeviceInfo() {
        LocationInfo locationInfo = this.deviceInfo;
        if (locationInfo == null || (!locationInfo.permissionDenied && (System.currentTimeMillis() - locationInfo.timestamp) > LocationInfo.CACHE_TTL_MILLIS)) {
            // Removing any queued run first keeps repeated calls from stacking several refreshes
            // of this same task.
            TaskDispatcher.cancel(this.refreshTask);
            TaskDispatcher.post(3, this.refreshTask);
        }
        return this.deviceInfo;
    }

    public final boolean isLoaded() {
        return this.lastUpdateTime != 0;
    }

    @Override
    public final String fileName() {
        return StringDecoder2.decode("");
    }

    /**
     * Never returns null: a null map, a key that StringUtils.isEmpty rejects, or a key that is not
     * present all give ParcelableText.EMPTY.
     */
    @Override
    @NonNull
    public final ParcelableText findText(String str) {
        Map<String, ParcelableText> map = this.bidMap;
        if (map == null || StringUtils.isEmpty(str)) {
            return ParcelableText.EMPTY;
        }
        ParcelableText parcelableText = map.get(str);
        return parcelableText != null ? parcelableText : ParcelableText.EMPTY;
    }

    /**
     * The write order here is exactly the order readFromParcel reads, so adding, removing or
     * moving a field in one method must be mirrored in the other. New fields belong at the end,
     * where readFromParcel can treat them as optional.
     */
    @Override
    public final void writeToParcel(@NonNull Parcel parcel) {
        // Missing cache entries and location are swapped for defaults before writing, so each of
        // these objects always writes its own fields.
        if (this.primaryCache == null) {
            this.primaryCache = ExpiringEntry.DEFAULT;
        }
        this.primaryCache.writeToParcel(parcel);
        if (this.secondaryCache == null) {
            this.secondaryCache = ExpiringEntry.DEFAULT;
        }
        this.secondaryCache.writeToParcel(parcel);
        if (this.deviceInfo == null) {
            this.deviceInfo = new LocationInfo(this.context);
        }
        this.deviceInfo.writeToParcel(parcel);
        parcel.writeInt(this.active ? 1 : 0);
        parcel.writeLong(this.ttl);
        parcel.writeInt(this.maxAgeSeconds);
        parcel.writeString(this.adType);
        parcel.writeString(this.adFormat);
        parcel.writeInt(this.status);
        parcel.writeString(this.appId);
        parcel.writeString(this.slotId);
        parcel.writeString(this.targetingJson);
        parcel.writeString(this.pricingJson);
        parcel.writeString(this.imageJson);
        parcel.writeString(this.trackingJson);
        parcel.writeString(this.metaJson);
        parcel.writeString(this.token);
        parcel.writeInt(this.maxRetries);
        parcel.writeInt(this.exclusive ? 1 : 0);
        parcel.writeString(this.placementId);
        parcel.writeLong(this.lastUpdateTime);
        this.timing.writeToParcel(parcel);
        parcel.writeString(this.requestId);
        this.sourceConfig.writeToParcel(parcel);
        parcel.writeString(this.trackingId);
        Map<String, ParcelableText> map = this.bidMap;
        // Writes the entry count, then for each entry either a single 0 when the key or value is
        // null, or the value followed by its key.
        int size = map == null ? 0 : map.size();
        parcel.writeInt(size);
        if (size != 0) {
            for (Map.Entry<String, ParcelableText> entry : map.entrySet()) {
                String key = entry.getKey();
                LocationParcelable value = entry.getValue();
                if (key == null || value == null) {
                    parcel.writeInt(0);
                } else {
                    ParcelUtils.writeParcelable(parcel, value);
                    parcel.writeString(key);
                }
            }
        }
        parcel.writeString(this.jsonConfig);
        this.clickConfig.writeToParcel(parcel);
        this.pageConfig.writeToParcel(parcel);
        parcel.writeString(this.scene);
        ParcelUtils.writeParcelable(parcel, this.policy);
        parcel.writeInt(this.priority);
    }

    @Override
    public final void readFromParcel(@NonNull Parcel parcel) {
        // Everything up to lastUpdateTime is read unconditionally, so a parcel shorter than that
        // prefix cannot be read correctly. The later fields are read behind dataAvail checks or
        // through ParcelUtils helpers that take a default, such as "" or 0.
        this.primaryCache = new ExpiringEntry(parcel);
        this.secondaryCache = new ExpiringEntry(parcel);
        this.deviceInfo = new LocationInfo(this.context, parcel);
        this.active = parcel.readInt() != 0;
        this.ttl = parcel.readLong();
        this.maxAgeSeconds = parcel.readInt();
        this.adType = parcel.readString();
        this.adFormat = parcel.readString();
        this.status = parcel.readInt();
        this.appId = parcel.readString();
        this.slotId = parcel.readString();
        this.targetingJson = parcel.readString();
        this.pricingJson = parcel.readString();
        this.imageJson = parcel.readString();
        this.trackingJson = parcel.readString();
        this.metaJson = parcel.readString();
        this.token = parcel.readString();
        this.maxRetries = parcel.readInt();
        this.exclusive = parcel.readInt() != 0;
        this.placementId = parcel.readString();
        this.lastUpdateTime = parcel.readLong();
        // Fields below were added later; older parcels may end before them
        if (parcel.dataAvail() > 0) {
            this.timing.readFromParcel(parcel);
        }
        if (parcel.dataAvail() > 0) {
            this.requestId = parcel.readString();
        }
        if (parcel.dataAvail() > 0) {
            this.sourceConfig.readFromParcel(parcel);
        }
        this.trackingId = ParcelUtils.readString(parcel, "");
        // A fresh HashMap is passed as the fallback, so bidMap stays non-null when no map data can
        // be read.
        this.bidMap = ParcelUtils.readMap(parcel, ParcelableText.CREATOR, new HashMap());
        this.jsonConfig = ParcelUtils.readString(parcel, "");
        if (parcel.dataAvail() > 0) {
            this.clickConfig.readFromParcel(parcel);
        }
        if (parcel.dataAvail() > 0) {
            this.pageConfig.readFromParcel(parcel);
        }
        this.scene = ParcelUtils.readString(parcel, "");
        // Reads into the existing policy object, consistent with it never being reassigned.
        ParcelUtils.readParcelable(parcel, this.policy);
        this.priority = ParcelUtils.readInt(parcel, 0);
    }

    @Override
    public final long getTtl() {
        return this.ttl;
    }

    @Override
    public final String getAppId() {
        return this.appId;
    }

    @Override
    public final String getSlotId() {
        return this.slotId;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String getAdType() {
        return this.adType;
    }

    /**
     * Common fields are set from the JSON first, using the optX default for each absent key. Then
     * the six subclass hooks run, and lastUpdateTime is stamped last. If a hook throws,
     * lastUpdateTime keeps its old value, so isLoaded and computeStatus still reflect the previous
     * load.
     */
    @CallSuper
    public final void loadFromJson(@NonNull JSONObject json) {
        // Only the integer 1 counts as true here and for exclusive; 1 is also the default, so a
        // missing key means true and any other number means false.
        this.active = json.optInt(StringDecoder2.decode(""), 1) == 1;
        this.ttl = json.optLong(StringDecoder2.decode(""), 0L);
        this.maxAgeSeconds = json.optInt(StringDecoder2.decode(""), 3600);
        this.adType = json.optString(StringDecoder2.decode(""), "");
        this.adFormat = json.optString(StringDecoder2.decode(""), "");
        this.status = json.optInt(StringDecoder2.decode(""), 1);
        this.appId = json.optString(StringDecoder2.decode(""), "");
        this.slotId = json.optString(StringDecoder2.decode(""), "");
        this.scene = json.optString(StringDecoder2.decode(""), "");
        this.priority = json.optInt(StringDecoder2.decode(""), 0);
        JSONObject targetingObject = json.optJSONObject(StringDecoder2.decode(""));
        JSONObject pricingObject = json.optJSONObject(StringDecoder2.decode(""));
        JSONObject imageObject = json.optJSONObject(StringDecoder2.decode(""));
        JSONObject trackingObject = json.optJSONObject(StringDecoder2.decode(""));
        JSONObject metaObject = json.optJSONObject(StringDecoder2.decode(""));
        JSONObject configObject = json.optJSONObject(StringDecoder2.decode(""));
        // Each nested object is kept as its JSON text. A key that is absent or does not hold an
        // object gives "".
        this.targetingJson = targetingObject != null ? targetingObject.toString() : "";
        this.pricingJson = pricingObject != null ? pricingObject.toString() : "";
        this.imageJson = imageObject != null ? imageObject.toString() : "";
        this.trackingJson = trackingObject != null ? trackingObject.toString() : "";
        this.metaJson = metaObject != null ? metaObject.toString() : "";
        this.jsonConfig = configObject != null ? configObject.toString() : "";
        // The token is only overwritten by a non-empty value, so a config without one keeps the
        // token from an earlier load or parcel.
        String tokenValue = json.optString(StringDecoder2.decode(""), "");
        if (!TextUtils.isEmpty(tokenValue)) {
            this.token = tokenValue;
        }
        // Worked values: a missing key gives 3; a value of 5 stays 5; 0 or -2 becomes
        // Integer.MAX_VALUE.
        int retries = json.optInt(StringDecoder2.decode(""), 3);
        this.maxRetries = retries <= 0 ? Integer.MAX_VALUE : retries;
        this.exclusive = json.optInt(StringDecoder2.decode(""), 1) == 1;
        this.placementId = json.optString(StringDecoder2.decode(""), "");
        this.requestId = json.optString(StringDecoder2.decode(""), "");
        JSONObject sourceObject = json.optJSONObject(StringDecoder2.decode(""));
        // These three parse calls, like the six hooks below, receive null when their key is absent
        // or does not hold an object.
        this.sourceConfig.parse(sourceObject);
        JSONObject clickObject = json.optJSONObject(StringDecoder2.decode(""));
        this.clickConfig.parse(clickObject);
        JSONObject pageObject = json.optJSONObject(StringDecoder2.decode(""));
        this.pageConfig.parse(pageObject);
        // Missing expiry means 0.
        this.timing.expiredAt = json.optLong(StringDecoder2.decode(""), 0L);
        this.trackingId = json.optString(StringDecoder2.decode(""));
        LoadPolicy loadPolicy = this.policy;
        // The policy arrives as a JSON string, not a nested object. If the string is empty or
        // fails to parse, every previous policy value stays. Because the optX calls after the
        // constructor do not throw, either all seven fields are updated or none are.
        String policyString = json.optString(StringDecoder2.decode(""));
        if (!TextUtils.isEmpty(policyString)) {
            try {
                JSONObject policyObject = new JSONObject(policyString);
                loadPolicy.mode = policyObject.optInt(StringDecoder2.decode(""), 0);
                loadPolicy.label = policyObject.optString(StringDecoder2.decode(""), "");
                loadPolicy.detail = policyObject.optString(StringDecoder2.decode(""), "");
                loadPolicy.limit = policyObject.optInt(StringDecoder2.decode(""), 0);
                loadPolicy.interval = policyObject.optInt(StringDecoder2.decode(""), 0);
                loadPolicy.delay = policyObject.optInt(StringDecoder2.decode(""), 0);
                loadPolicy.duration = policyObject.optInt(StringDecoder2.decode(""), 0);
            } catch (JSONException ignored) {
            }
        }
        // The texts arrive as a JSON array encoded in a string. An empty or invalid string yields
        // an empty map. Array items that are not objects, or that have an empty key, are skipped.
        // Two items with the same key keep the later text, because HashMap.put replaces the
        // earlier one.
        String textsString = json.optString(StringDecoder2.decode(""));
        JSONArray textArray = null;
        try {
            if (!StringUtils.isEmpty(textsString)) {
                textArray = new JSONArray(textsString);
            }
        } catch (JSONException ignored) {
        }
        HashMap<String, ParcelableText> texts = new HashMap<>();
        int i = 0;
        while (textArray != null && i < textArray.length()) {
            JSONObject item = textArray.optJSONObject(i);
            if (item != null) {
                String key = item.optString(StringDecoder2.decode(""));
                if (!StringUtils.isEmpty(key)) {
                    String text = item.optString(StringDecoder2.decode(""), "");
                    texts.put(key, new ParcelableText(text));
                }
            }
            i++;
        }
        // Replaced as a whole, so texts from an earlier load never survive a reload.
        this.bidMap = texts;
        // The hooks receive these objects: parseMainConfig gets the pricing object, parseBidConfig
        // the targeting object, parseSlotConfig the tracking object, parseTrackConfig the image
        // object, parseExtraConfig the meta object, and parseMetaConfig the config object.
        parseMainConfig(pricingObject);
        parseBidConfig(targetingObject);
        parseSlotConfig(trackingObject);
        parseTrackConfig(imageObject);
        parseExtraConfig(metaObject);
        parseMetaConfig(configObject);
        // Seconds, matching the unit that computeStatus compares against maxAgeSeconds.
        this.lastUpdateTime = NumberUtils.currentTimeMillis() / 1000;
    }

    /**
     * Calls the three lazy getters so that any missing or expired value starts its background
     * reload; their return values are discarded.
     */
    public final void markLoaded() {
        getSecondaryCache();
        getPrimaryCache();
        getDeviceInfo();
    }

    public final long getLastUpdate() {
        return this.lastUpdateTime;
    }

    /**
     * Staleness is the absolute gap in seconds between now and lastUpdateTime exceeding
     * maxAgeSeconds, so a clock set backwards also counts. Example: with maxAgeSeconds 3600 and
     * status 1, a load 4000 s ago gives 3, and a load 100 s ago gives 2. With status 0 the same
     * gaps give 4 and 5.
     */
    public final int computeStatus() {
        boolean z = this.status == 0;
        boolean z2 = Math.abs((NumberUtils.currentTimeMillis() / 1000) - this.lastUpdateTime) > ((long) this.maxAgeSeconds);
        if (z) {
            return z2 ? 4 : 5;
        }
        return z2 ? 3 : 2;
    }

    public final int getMaxRetries() {
        return this.maxRetries;
    }

    @Override
    @NonNull
    public final Timing getTiming() {
        return this.timing;
    }

    @Override
    public final String getRequestId() {
        return this.requestId;
    }

    @Override
    @NonNull
    public final SourceConfig getSourceConfig() {
        return this.sourceConfig;
    }

    @Override
    public final String getTrackingId() {
        return this.trackingId;
    }

    @Override
    public final PolicyInfo getPolicy() {
        return this.policy;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    /** The controller's requests go to the domain its rules give for this priority. */
    @Override
    public final int getAdSlot() {
        return this.priority;
    }

    /** The country of the device's last known location, or "". */
    public final String getCountry() {
        // Goes through getDeviceInfo, so asking for the country can queue a location refresh and
        // returns "" until a location with a country code is held.
        LocationInfo location = getDeviceInfo();
        return location == null || location.countryCode == null ? "" : location.countryCode;
    }

    /** The version of the loaded config: its request id. */
    public final String getConfigVersion() {
        return this.requestId;
    }

    /** The experiment the app's users are put in: the config's ad format. */
    public final String getExperimentTag() {
        return this.adFormat;
    }

    /** The version tag of the config: its token. */
    public final String getVersionTag() {
        return this.token;
    }

    /** The region the config was given for: the country of the device. */
    public final String getRegionCode() {
        return getCountry();
    }

    /** The traffic the config was given for: its ad type. */
    public final String getTrafficTag() {
        return this.adType;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getScene() {
        return this.scene;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    /**
     * loadFromJson calls this and the other five hooks after the common fields are set, in a fixed
     * order. The argument may be null.
     */
    protected abstract void parseBidConfig(JSONObject jSONObject);

    protected abstract void parseExtraConfig(JSONObject jSONObject);

    protected abstract void parseMainConfig(JSONObject jSONObject);

    protected abstract void parseMetaConfig(JSONObject jSONObject);

    protected abstract void parseSlotConfig(JSONObject jSONObject);

    protected abstract void parseTrackConfig(JSONObject jSONObject);

    @NonNull
    public final ClickConfig getClickConfig() {
        return this.clickConfig;
    }

    @NonNull
    public final PageConfig getPageConfig() {
        return this.pageConfig;
    }
}
