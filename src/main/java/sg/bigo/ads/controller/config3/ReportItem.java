/*
 * Holds a key, value and label read once from a JSON object and exposes them through the
 * AdItem.Report getters. Each field uses optString without a fallback, so a missing key yields an
 * empty string rather than null, and the values never change after construction.
 */
package sg.bigo.ads.controller.config3;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import sg.bigo.ads.api.core.AdItem;

import unnamed.StringDecoder;

public final class ReportItem implements AdItem.Report {

    private final String key;
    private final String value;
    private final String label;

    public ReportItem(@NonNull JSONObject json) {
        this.key = json.optString(StringDecoder.decode(""));
        this.value = json.optString(StringDecoder.decode(""));
        this.label = json.optString(StringDecoder.decode(""));
    }

    @Override // sg.bigo.ads.api.core.AdItem.Report
    public final String getKey() {
        return this.key;
    }

    @Override // sg.bigo.ads.api.core.AdItem.Report
    public final String getValue() {
        return this.value;
    }

    @Override // sg.bigo.ads.api.core.AdItem.Report
    public final String getLabel() {
        return this.label;
    }
}
