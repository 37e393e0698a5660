/*
 * Holds a resource's title, subtitle and icon URL read from JSON; org.json's optString returns an
 * empty string for any absent key, so no getter returns null.
 */
package sg.bigo.ads.controller.config3;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import sg.bigo.ads.api.core.AdItem;

import unnamed.StringDecoder2;

public final class ResourceInfo implements AdItem.Resource {

    private final String iconUrl;

    private final String title;
    private final String subtitle;

    public ResourceInfo(@NonNull JSONObject json) {
        this.title = json.optString(StringDecoder2.decode(""));
        this.subtitle = json.optString(StringDecoder2.decode(""));
        this.iconUrl = json.optString(StringDecoder2.decode(""));
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getSubtitle() {
        return subtitle;
    }

    @Override
    public final String getIconUrl() {
        return iconUrl;
    }
}
