/*
 * Describes one ad slot. parse fills it from a json object and a Parcel round trip copies it,
 * while getters from AdRequestInfo expose its settings. parse reads each field through a decoded
 * key with a fixed fallback, turns the delay from seconds into milliseconds, filters the house-ad
 * list and decides whether the slot is valid. readFromParcel restores the fields in the order
 * writeToParcel wrote them. params travels as text and is parsed again on read. extras is one
 * ControlFlags object that is filled in place and never replaced.
 */
package sg.bigo.ads.controller.config2;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.api.core.AdTypes;
import sg.bigo.ads.api.model.AdExtras;
import sg.bigo.ads.api.model.AdItem;
import sg.bigo.ads.api.model.AdParams;
import sg.bigo.ads.api.model.AdRequestInfo;
import sg.bigo.ads.common.LocationParcelable;
import sg.bigo.ads.common.ParcelUtils;
import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder2;

final class PlacementConfig implements AdRequestInfo, LocationParcelable {

    private String sessionId;

    private int adType;

    private int priority;

    private int loadTimeout;

    private int ecpmFloor;

    /**
     * Stored in milliseconds: parse multiplies the json value by 1000, and readFromParcel takes
     * the value as already converted.
     */
    private int delayMillis;

    private int cacheDuration;

    private boolean enabled;

    private boolean preload;

    private boolean skippable;

    private int maxCount;

    String placementId;

    /**
     * When true, parse returns false unless placementId and markup are both non-empty.
     */
    private boolean strictValidation;

    private String markup;

    /**
     * parse builds a new list each time, keeping only the house ads that passed its check; the
     * list is empty when the json has no array.
     */
    private List<AdItem> items;

    private String payload;

    private int status;

    private String reportUrl;

    /**
     * Null until parseParams succeeds. getParams then replaces null with an empty JsonParams, so
     * its callers never get null.
     */
    private AdParams params;

    private boolean closeable;

    private int mode;

    private int format;

    /**
     * Final, so parse and readItem only change its fields.
     */
    private final ControlFlags extras = new ControlFlags();

    /**
     * Null or empty text, or text that is not a json object, leaves params as it was. Both parse
     * and readFromParcel call this method. adType must be set first, and it is: parse reads adType
     * earlier, and readFromParcel reads it second.
     */
    private void parseParams(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(json);
            // The key is decoded at run time, and has() checks only the top level of the object.
            String key = StringDecoder2.decode("");
            // Type 4 params may arrive unwrapped; nest them under the expected key.
            if (adType == 4 && !jsonObj.has(key)) {
                // The received object is kept whole and nested one level down, so its own keys
                // keep their values.
                jsonObj = new JSONObject().put(key, jsonObj);
            }
            params = new JsonParams(jsonObj);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public final String getSessionId() {
        return sessionId;
    }

    /**
     * Booleans are written as the ints 1 or 0; this sequence is the layout that readFromParcel
     * reads back.
     */
    @Override
    public final void writeToParcel(@NonNull Parcel parcel) {
        parcel.writeString(sessionId);
        parcel.writeInt(adType);
        parcel.writeInt(priority);
        parcel.writeInt(loadTimeout);
        parcel.writeInt(ecpmFloor);
        parcel.writeInt(delayMillis);
        parcel.writeInt(cacheDuration);
        parcel.writeInt(enabled ? 1 : 0);
        parcel.writeInt(preload ? 1 : 0);
        parcel.writeInt(skippable ? 1 : 0);
        parcel.writeInt(maxCount);
        parcel.writeString(placementId);
        parcel.writeInt(strictValidation ? 1 : 0);
        parcel.writeString(markup);
        ParcelUtils.writeList(parcel, items);
        parcel.writeInt(status);
        parcel.writeString(reportUrl);
        // params goes out as its toString text, or null when absent, and readFromParcel passes
        // that text to parseParams.
        parcel.writeString(params == null ? null : params.toString());
        parcel.writeInt(closeable ? 1 : 0);
        parcel.writeInt(mode);
        parcel.writeInt(format);
        // extras is written through ParcelUtils and later read back into the same existing object
        // by readItem.
        ParcelUtils.writeItem(parcel, extras);
        parcel.writeString(payload);
    }

    public final boolean parse(JSONObject json) {
        // A null json is logged and rejected before any field changes, so the object keeps its
        // earlier state.
        if (json == null) {
            AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return false;
        }

        // optInt returns its second argument when a key is missing or not a number, which gives
        // priority 5, adType -1, loadTimeout 15 and maxCount 20.
        priority = json.optInt(StringDecoder2.decode(""), 5);
        adType = json.optInt(StringDecoder2.decode(""), -1);
        sessionId = json.optString(StringDecoder2.decode(""), "");
        loadTimeout = json.optInt(StringDecoder2.decode(""), 15);
        ecpmFloor = json.optInt(StringDecoder2.decode(""), 0);
        // A json value of 2 becomes 2000 here.
        delayMillis = json.optInt(StringDecoder2.decode(""), 0) * 1000;
        cacheDuration = json.optInt(StringDecoder2.decode(""), 0);
        // For types that AdTypes.isSpecialType accepts, enabled and preload are forced to true
        // whatever the json says. Otherwise enabled needs the value 1 and preload needs the value
        // 0, and a missing key makes both true.
        enabled = AdTypes.isSpecialType(adType) || json.optInt(StringDecoder2.decode(""), 1) == 1;
        preload = AdTypes.isSpecialType(adType) || json.optInt(StringDecoder2.decode(""), 0) == 0;
        // skippable needs exactly 1, so it defaults to false. strictValidation and closeable
        // default to true, and mode and format default to 0.
        skippable = json.optInt(StringDecoder2.decode(""), 0) == 1;
        maxCount = json.optInt(StringDecoder2.decode(""), 20);
        placementId = json.optString(StringDecoder2.decode(""), "");
        strictValidation = json.optInt(StringDecoder2.decode(""), 1) == 1;
        markup = json.optString(StringDecoder2.decode(""), "");
        JSONArray jsonArr = json.optJSONArray(StringDecoder2.decode(""));
        // Replaced on every parse, so house ads from an earlier parse never remain.
        items = new ArrayList<>();
        if (jsonArr != null) {
            final int length = jsonArr.length();
            for (int i = 0; i < length; i++) {
                // optJSONObject returns null for an entry that is not an object; such an entry is
                // logged and skipped.
                final JSONObject jsonObj = jsonArr.optJSONObject(i);
                AdItemConfig adItem = new AdItemConfig();
                boolean valid;
                if (jsonObj == null) {
                    AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
                    valid = false;
                } else {
                    // Missing keys give 0 or "", so an item lacking its id or any required string
                    // is dropped; for example an id of 0 fails even when every string is set.
                    adItem.id = jsonObj.optLong(StringDecoder2.decode(""), 0L);
                    adItem.name = jsonObj.optString(StringDecoder2.decode(""), "");
                    adItem.title = jsonObj.optString(StringDecoder2.decode(""), "");
                    adItem.content = jsonObj.optString(StringDecoder2.decode(""), "");
                    adItem.extra = jsonObj.optString(StringDecoder2.decode(""), "");
                    adItem.icon = jsonObj.optString(StringDecoder2.decode(""), "");
                    adItem.link = jsonObj.optString(StringDecoder2.decode(""), "");
                    // All fields except the extra one are required.
                    valid = adItem.id != 0L && !TextUtils.isEmpty(adItem.name) && !TextUtils.isEmpty(adItem.title)
                            && !TextUtils.isEmpty(adItem.content) && !TextUtils.isEmpty(adItem.icon)
                            && !TextUtils.isEmpty(adItem.link);
                }
                if (valid) {
                    items.add(adItem);
                }
            }
        }
        // The one-argument optString of org.json returns "" for a missing key, so payload and
        // reportUrl are never null after parse.
        payload = json.optString(StringDecoder2.decode(""));
        status = json.optInt(StringDecoder2.decode(""), 0);
        reportUrl = json.optString(StringDecoder2.decode(""));
        // An empty or missing params value leaves any earlier params in place rather than clearing
        // them.
        parseParams(json.optString(StringDecoder2.decode("")));
        closeable = json.optInt(StringDecoder2.decode(""), 1) == 1;
        mode = json.optInt(StringDecoder2.decode(""), 0);
        format = json.optInt(StringDecoder2.decode(""), 0);

        // extras.enabled defaults to true, muted defaults to false and count defaults to 0.
        extras.enabled = json.optInt(StringDecoder2.decode(""), 1) == 1;
        extras.muted = json.optInt(StringDecoder2.decode(""), 0) == 1;
        extras.count = json.optInt(StringDecoder2.decode(""), 0);

        // Lenient slots are accepted whatever placementId and markup hold. Strict ones need both
        // to be non-empty; an empty placementId makes parse return false even though every field
        // has already been assigned.
        if (!strictValidation) {
            return true;
        }
        return !TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(markup);
    }

    @Override
    public final int getAdType() {
        return adType;
    }

    @Override
    public final void readFromParcel(@NonNull Parcel parcel) {
        // Follows the order of writeToParcel exactly; from status on, the reads go through
        // ParcelUtils with the fallback arguments shown.
        sessionId = parcel.readString();
        adType = parcel.readInt();
        priority = parcel.readInt();
        loadTimeout = parcel.readInt();
        ecpmFloor = parcel.readInt();
        delayMillis = parcel.readInt();
        cacheDuration = parcel.readInt();
        enabled = parcel.readInt() != 0;
        preload = parcel.readInt() != 0;
        skippable = parcel.readInt() != 0;
        maxCount = parcel.readInt();
        placementId = parcel.readString();
        strictValidation = parcel.readInt() != 0;
        markup = parcel.readString();
        // ParcelUtils gets a factory that makes a blank AdItemConfig for each list element to read
        // into.
        items = ParcelUtils.readList(parcel, new Factory() {
            @Override
            public final LocationParcelable create() {
                return new AdItemConfig();
            }
        });
        status = ParcelUtils.readInt(parcel, 0);
        reportUrl = ParcelUtils.readString(parcel, "");
        // The params text is parsed again, so the adType 4 wrapping runs once more. Text that was
        // already wrapped has the key and is left as it is.
        parseParams(ParcelUtils.readString(parcel, ""));
        closeable = ParcelUtils.readBoolean(parcel, true);
        mode = ParcelUtils.readInt(parcel, 0);
        format = ParcelUtils.readInt(parcel, 0);
        ParcelUtils.readItem(parcel, extras);
        payload = ParcelUtils.readString(parcel, "");
    }

    @Override
    public final int getLoadTimeout() {
        return loadTimeout;
    }

    @Override
    public final int getEcpmFloor() {
        return ecpmFloor;
    }

    @Override
    public final int getDelayMillis() {
        return delayMillis;
    }

    @Override
    public final int getCacheDuration() {
        return cacheDuration;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final boolean isPreload() {
        return preload;
    }

    @Override
    public final boolean isSkippable() {
        return skippable;
    }

    @Override
    public final int getMaxCount() {
        return maxCount;
    }

    @Override
    public final String getPlacementId() {
        return placementId;
    }

    @Override
    public final boolean isStrictValidation() {
        return strictValidation;
    }

    @Override
    public final String getMarkup() {
        return markup;
    }

    @Override
    public final String getPayload() {
        return payload;
    }

    @Override
    public final String getReportUrl() {
        return reportUrl;
    }

    @NonNull
    @Override
    public final AdParams getParams() {
        // Creates an empty params object the first time and keeps it, so later calls return that
        // same object.
        if (params == null) {
            params = new JsonParams(new JSONObject());
        }
        return params;
    }

    @Override
    public final int getStatus() {
        return status;
    }

    @Override
    public final boolean isStatusActive() {
        // Only a status of exactly 1 counts as active; the default of 0 and every other value do
        // not.
        return status == 1;
    }

    @Override
    public final boolean isModeEnabled() {
        // Only a mode of exactly 1 counts as enabled.
        return mode == 1;
    }

    @Override
    public final boolean isCloseable() {
        return closeable;
    }

    @Override
    @NonNull
    public final String toString() {
        // Items are joined with a decoded separator between them and none before the first; a null
        // list gives an empty text.
        final StringBuilder itemsSb = new StringBuilder();
        if (items != null) {
            for (AdItem item : items) {
                if (itemsSb.length() > 0) {
                    itemsSb.append(StringDecoder2.decode(""));
                }
                itemsSb.append(item);
            }
        }
        // The labels are decoded at run time and the fields are appended in a fixed order.
        // placementId and markup are each followed by a quote, and a closing brace ends the text.
        return new StringBuilder(StringDecoder2.decode("")).append(sessionId)
                .append(StringDecoder2.decode("")).append(adType)
                .append(StringDecoder2.decode("")).append(priority)
                .append(StringDecoder2.decode("")).append(loadTimeout)
                .append(StringDecoder2.decode("")).append(ecpmFloor)
                .append(StringDecoder2.decode("")).append(delayMillis)
                .append(StringDecoder2.decode("")).append(cacheDuration)
                .append(StringDecoder2.decode("")).append(enabled)
                .append(StringDecoder2.decode("")).append(preload)
                .append(StringDecoder2.decode("")).append(skippable)
                .append(StringDecoder2.decode("")).append(maxCount)
                .append(StringDecoder2.decode("")).append(placementId).append('\'')
                .append(StringDecoder2.decode("")).append(strictValidation)
                .append(StringDecoder2.decode("")).append(markup).append('\'')
                .append(StringDecoder2.decode("")).append(itemsSb.toString())
                .append(StringDecoder2.decode("")).append(reportUrl)
                .append(StringDecoder2.decode("")).append(status)
                .append(StringDecoder2.decode("")).append(mode)
                .append(StringDecoder2.decode("")).append(format)
                .append(StringDecoder2.decode("")).append(extras)
                .append('}').toString();
    }

    @Override
    public final int getFormat() {
        return format;
    }

    @Override
    public final boolean isFormatThree() {
        // True only when format is exactly 3.
        return format == 3;
    }

    @NonNull
    @Override
    public final AdExtras getExtras() {
        return extras;
    }
}
