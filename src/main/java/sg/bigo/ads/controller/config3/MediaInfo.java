/*
 * Reads a width, height and URL from a JSON object into a RichAdItem.Media; missing numbers become
 * 0 and a missing URL becomes an empty string. Only the URL is exposed through a getter here.
 */
package sg.bigo.ads.controller.config3;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import sg.bigo.ads.api.core.RichAdItem;

import unnamed.StringDecoder;

public final class MediaInfo implements RichAdItem.Media {

    private final int width;
    private final int height;
    private final String url;

    public MediaInfo(@NonNull JSONObject json) {
        this.width = json.optInt(StringDecoder.decode(""));
        this.height = json.optInt(StringDecoder.decode(""));
        this.url = json.optString(StringDecoder.decode(""));
    }

    @Override // sg.bigo.ads.api.core.RichAdItem.Media
    public final String getUrl() {
        return this.url;
    }
}
