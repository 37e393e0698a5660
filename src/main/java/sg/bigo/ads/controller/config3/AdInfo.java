/*
 * Parses one ad's display and tracking fields out of a JSON object into an AdItem.Info value. The
 * constructor reads every field once with optString and optJSONArray, so a missing string key
 * becomes an empty string, while a missing or empty URL array leaves that array field null. The
 * getters return the stored values, arrays included, without copying them. buttonText, advertiser
 * and packageName are stored but have no getter here.
 */
package sg.bigo.ads.controller.config3;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONObject;

import sg.bigo.ads.api.core.AdItem;

import unnamed.StringDecoder;

public final class AdInfo implements AdItem.Info {

    String title;
    String description;
    String buttonText;
    String advertiser;
    String packageName;
    String landingUrl;
    String[] trackingUrls;
    String[] impressionUrls;
    String callbackUrl;

    public AdInfo(@NonNull JSONObject json) {
        this.title = json.optString(StringDecoder.decode(""));
        this.description = json.optString(StringDecoder.decode(""));
        this.buttonText = json.optString(StringDecoder.decode(""));
        this.advertiser = json.optString(StringDecoder.decode(""));
        this.packageName = json.optString(StringDecoder.decode(""));
        this.landingUrl = json.optString(StringDecoder.decode(""));
        JSONArray trackingArray = json.optJSONArray(StringDecoder.decode(""));
        // Only a present, non-empty array allocates trackingUrls; otherwise the field stays null,
        // so callers of getTrackingUrls must handle null rather than an empty array.
        if (trackingArray != null && trackingArray.length() > 0) {
            this.trackingUrls = new String[trackingArray.length()];
            for (int i = 0; i < trackingArray.length(); i++) {
                // optString(i) yields a string for every index in range, so no slot of the new
                // array is left null.
                this.trackingUrls[i] = trackingArray.optString(i);
            }
        }
        JSONArray impressionArray = json.optJSONArray(StringDecoder.decode(""));
        // Same rule as the tracking list: a missing or empty array leaves impressionUrls null.
        if (impressionArray != null && impressionArray.length() > 0) {
            this.impressionUrls = new String[impressionArray.length()];
            for (int i = 0; i < impressionArray.length(); i++) {
                this.impressionUrls[i] = impressionArray.optString(i);
            }
        }
        this.callbackUrl = json.optString(StringDecoder.decode(""));
    }

    @Override // sg.bigo.ads.api.core.AdItem.Info
    public final String getTitle() {
        return this.title;
    }

    @Override // sg.bigo.ads.api.core.AdItem.Info
    public final String getDescription() {
        return this.description;
    }

    @Override // sg.bigo.ads.api.core.AdItem.Info
    public final String getLandingUrl() {
        return this.landingUrl;
    }

    @Override // sg.bigo.ads.api.core.AdItem.Info
    public final String[] getTrackingUrls() {
        return this.trackingUrls;
    }

    @Override // sg.bigo.ads.api.core.AdItem.Info
    public final String[] getImpressionUrls() {
        return this.impressionUrls;
    }

    @Override // sg.bigo.ads.api.core.AdItem.Info
    public final String getCallbackUrl() {
        return this.callbackUrl;
    }
}
