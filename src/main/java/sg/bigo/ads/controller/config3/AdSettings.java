/*
 * Exposes an end-card setting read from an ad JSON object: it is enabled only when a fixed integer
 * field equals 1 (a missing field counts as 0), and its labels are always an empty array.
 */
package sg.bigo.ads.controller.config3;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import sg.bigo.ads.api.core.AdSlot;

import static unnamed.StringDecoder2.decode;

public final class AdSettings implements AdSlot.EndCard {

    private final boolean enabled;

    public AdSettings(@NonNull JSONObject json) {
        this.enabled = json.optInt(decode(""), 0) == 1;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @NonNull
    @Override
    public final String[] getLabels() {
        return new String[0];
    }
}
