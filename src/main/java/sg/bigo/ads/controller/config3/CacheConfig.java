/*
 * Reads a retry count and a timeout from JSON, defaulting to 2 and 500 when the keys are absent,
 * and builds one ScreenRegion per object element of an optional array. Elements that are not
 * objects are skipped, so the list can be shorter than the array.
 */
package sg.bigo.ads.controller.config3;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sg.bigo.ads.api.core.AdItem;

import unnamed.StringDecoder2;

public final class CacheConfig implements AdItem.CacheSettings {
    private final List<Object> regions;
    private final int maxRetry;
    private final int timeoutMs;

    public CacheConfig(@NonNull JSONObject json) {
        this.maxRetry = json.optInt(StringDecoder2.decode(""), 2);
        this.timeoutMs = json.optInt(StringDecoder2.decode(""), 500);
        this.regions = new ArrayList<>();
        // A missing array leaves the region list empty rather than null.
        JSONArray jsonArray = json.optJSONArray(StringDecoder2.decode(""));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.optJSONObject(i);
                if (o != null) {
                    this.regions.add(new ScreenRegion(o));
                }
            }
        }
    }

    @Override
    public final int getMaxRetry() {
        return this.maxRetry;
    }

    @Override
    public final int getTimeoutMs() {
        return this.timeoutMs;
    }

}
