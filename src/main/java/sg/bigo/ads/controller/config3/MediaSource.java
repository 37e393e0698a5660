/*
 * Reads a media entry's width, height, URL and mime type from JSON, with 0 or an empty string for
 * absent keys; only the URL is exposed through the interface.
 */
package sg.bigo.ads.controller.config3;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import sg.bigo.ads.api.core.RichAdItem;

import unnamed.StringDecoder2;

public final class MediaSource implements RichAdItem.Media {

     private final int width;
     private final int height;
     private final String url;
     private final String mimeType;

    public MediaSource(@NonNull JSONObject json) {
        this.width = json.optInt(StringDecoder2.decode("PA=="));
        this.height = json.optInt(StringDecoder2.decode("Iw=="));
        this.url = json.optString(StringDecoder2.decode("Pj4u"));
        this.mimeType = json.optString(StringDecoder2.decode("Jih3"));
    }

    @Override
    public final String getUrl() {
        return url;
    }
}
