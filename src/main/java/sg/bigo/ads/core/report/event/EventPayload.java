/*
 * Builds the JSON body for one recorded event from device, app and network fields read from an
 * Option2 object, the event id, the creation time and the caller's extra fields. The timestamp is
 * fixed when the payload is constructed, not when toJson runs, so a payload serialized later still
 * carries its creation time.
 */
package sg.bigo.ads.core.report.event;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.utils.StringUtils;

import unnamed.StringDecoder2;

public final class EventPayload {

    final String eventId;
    private final long timestamp;
    /**
     * May be null; when it is not, toJson can write a generated UUID into this same map, so the
     * caller's map is modified.
     */
    private Map<String, String> extras;

    public EventPayload(String eventId, @Nullable Map<String, String> extras) {
        this.eventId = eventId;
        this.extras = extras;
        timestamp = System.currentTimeMillis();
    }

    final JSONObject toJson(Option2 option) {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips a pair whose value is null, so absent device fields are left out
            // instead of being written as null.
            json.putOpt(StringDecoder2.decode(""), option.getAppKey());
            json.putOpt(StringDecoder2.decode(""), option.getPackageName());
            json.putOpt(StringDecoder2.decode(""), option.getAppVersionName());
            json.putOpt(StringDecoder2.decode(""), option.getAppVersionCode());
            json.putOpt(StringDecoder2.decode(""), option.getChannel());
            json.putOpt(StringDecoder2.decode(""), option.getOsName());
            json.putOpt(StringDecoder2.decode(""), option.getOsVersion());
            json.putOpt(StringDecoder2.decode(""), option.getDeviceModel());
            json.putOpt(StringDecoder2.decode(""), option.getDeviceVendor());
            json.putOpt(StringDecoder2.decode(""), option.getLanguage());
            json.putOpt(StringDecoder2.decode(""), option.getCountry());
            json.putOpt(StringDecoder2.decode(""), option.getTimezone());
            json.putOpt(StringDecoder2.decode(""), option.getScreenWidth());
            json.putOpt(StringDecoder2.decode(""), option.getScreenHeight());
            json.putOpt(StringDecoder2.decode(""), option.getScreenDensity());
            if (option.hasLocation()) {
                // these values are sent XOR-masked
                json.putOpt(StringDecoder2.decode(""), String.valueOf(option.getLatitude() ^ 0x2e236f));
                json.putOpt(StringDecoder2.decode(""), String.valueOf(option.getLongitude() ^ 0x2e236f));
            }
            json.putOpt(StringDecoder2.decode(""), option.getNetworkType());
            json.putOpt(StringDecoder2.decode(""), option.getCarrierName());
            json.putOpt(StringDecoder2.decode(""), option.getMcc());
            json.putOpt(StringDecoder2.decode(""), option.getMnc());
            json.putOpt(StringDecoder2.decode(""), 40102);
            json.putOpt(StringDecoder2.decode(""), option.getSdkVersionName());
            json.putOpt(StringDecoder2.decode(""), option.getUserAgent());
            json.putOpt(StringDecoder2.decode(""), option.getAdvertisingId());
            json.putOpt(StringDecoder2.decode(""), option.getLimitAdTracking());
            json.putOpt(StringDecoder2.decode(""), option.getAndroidId());
            json.putOpt(StringDecoder2.decode(""), option.getDeviceId());
            json.putOpt(StringDecoder2.decode(""), option.getUserId());
            json.putOpt(StringDecoder2.decode(""), option.getAppInstallTime());
            json.putOpt(StringDecoder2.decode(""), timestamp);
            json.putOpt(StringDecoder2.decode(""), eventId);
            json.putOpt(StringDecoder2.decode(""), option.getAbTestFlags());

            // Records whether the extras already carry their own value under the checked key; if
            // they do, the session, placement and request fields from Option2 are left out below.
            boolean keyProvided = false;
            if (this.extras != null) {
                // When the value is missing or empty, a fresh random UUID is stored in the map and
                // is then sent along with the other extras.
                if (StringUtils.isEmpty(this.extras.get(StringDecoder2.decode("")))) {
                    this.extras.put(StringDecoder2.decode(""), UUID.randomUUID().toString());
                } else {
                    keyProvided = true;
                }
                // Extras are copied after the fixed fields, so an extra with the same key replaces
                // the earlier value; fields written after this loop replace extras in turn.
                for (Map.Entry<String, String> extra : this.extras.entrySet()) {
                    json.putOpt(extra.getKey(), extra.getValue());
                }
            }
            // This branch also runs when extras is null, because keyProvided then stays false.
            if (!keyProvided) {
                json.putOpt(StringDecoder2.decode(""), option.getSessionId());
                json.putOpt(StringDecoder2.decode(""), option.getPlacementId());
                json.putOpt(StringDecoder2.decode(""), option.getRequestId());
            }
            json.putOpt(StringDecoder2.decode(""), option.getCustomParams());
            json.putOpt(StringDecoder2.decode(""), option.getConsentState());
        } catch (JSONException e) {
            // ignore
        }
        // A JSONException stops the filling part-way, and the object built up to that point is
        // returned.
        return json;
    }
}
