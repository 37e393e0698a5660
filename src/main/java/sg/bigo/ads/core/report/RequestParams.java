/*
 * Builds the flat map of fields that describes one ad event. The first buildParams fills top-level
 * entries from the request, the response and the SDK config. It also packs timing, the item id,
 * the debug flag, the error message and an optional number into a JSON string stored under one map
 * key. The second overload calls the first and adds fields from the bundle's ad item. It then
 * parses that JSON string back, adds more fields and stores it again, so both stages end up in one
 * nested JSON value.
 */
package sg.bigo.ads.core.report;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.api.core.AdBundle;
import sg.bigo.ads.api.core.AdFeatures;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.api.core.AdTiming;
import sg.bigo.ads.api.model.AdRequestInfo;
import sg.bigo.ads.api.model.AdSdkConfig;
import sg.bigo.ads.api.AdResponse;
import sg.bigo.ads.common.utils.StringUtils;

import unnamed.StringDecoder2;

public final class RequestParams {

    @NonNull
    public static Map<String, Object> buildParams(@NonNull String str, @NonNull AdRequestInfo adRequestInfo, @NonNull AdResponse adResponse, @Nullable AdItem adItem, @Nullable Integer num) {
        // A raw HashMap lets values of mixed types (strings, numbers, a JSON string) share one
        // map, and the overload below adds to this same map.
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder2.decode(""), str);
        hashMap.put(StringDecoder2.decode(""), adRequestInfo.getSlotId());
        hashMap.put(StringDecoder2.decode(""), AdSdkConfig.config.getSdkVersion());
        hashMap.put(StringDecoder2.decode(""), adRequestInfo.getPlatform());
        hashMap.put(StringDecoder2.decode(""), adRequestInfo.getAppId());
        hashMap.put(StringDecoder2.decode(""), adRequestInfo.getPackageName());
        hashMap.put(StringDecoder2.decode(""), StringUtils.joinNonEmpty(AdSdkConfig.config.getAppKey(), adRequestInfo.getLocale()));
        hashMap.put(StringDecoder2.decode(""), Long.valueOf(System.currentTimeMillis()));
        hashMap.put(StringDecoder2.decode(""), adResponse.timing.startTime);
        hashMap.put(StringDecoder2.decode(""), adResponse.adId);
        hashMap.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        // These fields go into a nested object instead of the top-level map, and the object is
        // serialized to a string at the end.
        JSONObject jSONObject = new JSONObject();
        try {
            AdTiming adTiming = adResponse.timing;
            jSONObject.putOpt(StringDecoder2.decode(""), adTiming.getLoadTime());
            jSONObject.putOpt(StringDecoder2.decode(""), adTiming.getShowTime());
            jSONObject.putOpt(StringDecoder2.decode(""), adTiming.getClickTime());
            jSONObject.putOpt(StringDecoder2.decode(""), adTiming.getCloseTime());
            jSONObject.putOpt(StringDecoder2.decode(""), adTiming.getSessionStart());
            // The item id is written only when an item was passed. The bundle overload always
            // passes its item.
            if (adItem != null) {
                jSONObject.putOpt(StringDecoder2.decode(""), adItem.getAdItemId());
            }
            if (adRequestInfo.isDebug()) {
                jSONObject.putOpt(StringDecoder2.decode(""), AdSdkConfig.config.getDebugFlag());
            }
            // A null or empty error message is left out rather than stored as an empty field.
            String errorMessage = adTiming.getErrorMessage();
            if (!StringUtils.isEmpty(errorMessage)) {
                jSONObject.putOpt(StringDecoder2.decode(""), errorMessage);
            }
            if (num != null) {
                jSONObject.put(StringDecoder2.decode(""), num);
            }
        } catch (JSONException unused) {
        }
        // Any JSONException above keeps the fields added so far. The object is stored as text, so
        // a caller that extends it must parse it again, as the overload below does.
        hashMap.put(StringDecoder2.decode(""), jSONObject.toString());
        return hashMap;
    }

    /**
     * adItem is read without a null check, so the bundle must carry an item. str2 and str3 become
     * extra JSON fields only when they are non-null.
     */
    public static Map<String, Object> buildParams(@NonNull String str, @NonNull AdBundle adBundle, @Nullable Integer num, @Nullable String str2, @Nullable String str3) {
        Map<String, Object> buildParams = buildParams(str, adBundle.requestInfo, adBundle.response, adBundle.adItem, num);
        AdItem adItem = adBundle.adItem;
        buildParams.put(StringDecoder2.decode(""), adItem.getAdType());
        buildParams.put(StringDecoder2.decode(""), adItem.getPrice());
        buildParams.put(StringDecoder2.decode(""), adItem.getCurrency());
        buildParams.put(StringDecoder2.decode(""), adItem.getNetwork());
        buildParams.put(StringDecoder2.decode(""), adItem.getCreativeId());
        buildParams.put(StringDecoder2.decode(""), adItem.getBidId());
        buildParams.put(StringDecoder2.decode(""), adItem.getPosition());
        // The item's extra JSON text is joined after the value already stored under that key, so
        // the earlier value is kept.
        String extraInfo = adItem.getExtraJson();
        if (!TextUtils.isEmpty(extraInfo)) {
            String str4 = (String) buildParams.get(StringDecoder2.decode(""));
            buildParams.put(StringDecoder2.decode(""), StringUtils.joinNonEmpty(str4, extraInfo));
        }
        JSONObject jSONObject = new JSONObject();
        // Reads back the nested string the first overload stored. If it is missing, is not a
        // String or fails to parse, an empty object is used instead, and the first-stage fields
        // are not carried over.
        Object obj = buildParams.get(StringDecoder2.decode(""));
        if (obj != null && (obj instanceof String)) {
            try {
                jSONObject = new JSONObject((String) obj);
            } catch (JSONException unused) {
            } catch (Throwable th) {
                new JSONObject();
                throw th;
            }
        }
        try {
            jSONObject.put(StringDecoder2.decode(""), adItem.getTitle());
            jSONObject.put(StringDecoder2.decode(""), adItem.getCreateTime());
            jSONObject.put(StringDecoder2.decode(""), adBundle.response.timing.duration);
            // The user tag is added only when the feature check on the request's package name
            // passes.
            if (AdFeatures.isEnabled(adBundle.requestInfo.getPackageName())) {
                jSONObject.put(StringDecoder2.decode(""), adItem.getUserTag());
            }
            if (str2 != null) {
                jSONObject.putOpt(StringDecoder2.decode(""), str2);
            }
            if (str3 != null) {
                jSONObject.putOpt(StringDecoder2.decode(""), str3);
            }
        } catch (JSONException unused2) {
        }
        // Replaces the earlier JSON string under the same key with the merged object.
        buildParams.put(StringDecoder2.decode(""), jSONObject.toString());
        return buildParams;
    }
}
