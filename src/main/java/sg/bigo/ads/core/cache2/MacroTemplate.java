package sg.bigo.ads.core.cache2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder2;

/**
 * One tracker of an ad: a url template whose macros are filled from the ad's macro values and
 * from the values the ad puts in as it is shown and clicked. Kind 0 is called over HTTP, kind 1
 * is loaded as a url in a WebView, kind 2 as html. A tracker kept for a retry is stored as its
 * JSON (with its filled url), and may carry the time (in seconds) after which it is not sent.
 */
public final class MacroTemplate {
    public final String adId;
    public final int maxCount;
    private final String template;
    private final Map<String, String> macros;
    private final Map<String, String> extras = new ConcurrentHashMap<>();
    private final JSONObject json;
    private final int expireAt;
    private String result;

    public MacroTemplate(@NonNull String template, Map<String, String> macroContext) {
        this(template, macroContext, 0);
    }

    public MacroTemplate(@NonNull String template, Map<String, String> macroContext, int kind) {
        this.template = template;
        this.macros = macroContext;
        this.maxCount = kind;
        this.adId = String.valueOf(template.hashCode());
        this.expireAt = 0;
        this.json = new JSONObject();
        try {
            json.put(StringDecoder2.decode(""), kind);
            json.put(StringDecoder2.decode(""), template);
            json.put(StringDecoder2.decode(""), adId);
        } catch (JSONException ignored) {
        }
    }

    /** A tracker read back from its stored JSON. */
    public MacroTemplate(@NonNull JSONObject json) {
        this.json = json;
        this.macros = null;
        this.maxCount = json.optInt(StringDecoder2.decode(""), 0);
        this.template = json.optString(StringDecoder2.decode(""), "");
        this.adId = json.optString(StringDecoder2.decode(""), "");
        this.expireAt = json.optInt(StringDecoder2.decode(""));
        this.result = json.optString(StringDecoder2.decode(""));
    }

    public JSONObject toJson() {
        return json;
    }

    /** Whether the time after which it is not sent has passed. */
    public boolean isExpired() {
        return expireAt != 0 && System.currentTimeMillis() / 1000L > expireAt;
    }

    /** Trackers without rules are sent in every round. */
    public boolean isDefault() {
        return true;
    }

    /** Whether the tracker is called over HTTP (else it is loaded in a WebView). */
    public boolean hasNoLimit() {
        return maxCount == 0;
    }

    public void putExtra(@NonNull String key, @NonNull String value) {
        if (!TextUtils.isEmpty(key)) {
            extras.put(key, value);
        }
    }

    /** The url with its macros filled. */
    public synchronized String getResult() {
        if (TextUtils.isEmpty(result)) {
            refresh();
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + result);
        }
        return result;
    }

    public synchronized void refresh() {
        if (TextUtils.isEmpty(template) || TextUtils.isEmpty(adId)) {
            result = "";
        } else {
            String content = template.trim();
            if (macros != null) {
                content = fill(content, macros);
            }
            result = fill(content, extras);
        }
        try {
            json.putOpt(StringDecoder2.decode(""), result);
        } catch (JSONException ignored) {
        }
    }

    private static String fill(String content, Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey())) {
                content = content.replace(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return content;
    }

    @Override
    public String toString() {
        return adId + " " + template;
    }
}
