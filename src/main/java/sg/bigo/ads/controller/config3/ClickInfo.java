/*
 * Holds a click position and URL read from JSON; org.json's optInt and optString give 0 and an
 * empty string when a key is absent.
 */
package sg.bigo.ads.controller.config3;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import sg.bigo.ads.api.core.AdSlot;

import unnamed.StringDecoder2;

public final class ClickInfo implements AdSlot.Click {

    private final int x;
    private final int y;
     private final String url;

    public ClickInfo(@NonNull JSONObject json) {
        this.x = json.optInt(StringDecoder2.decode(""));
        this.y = json.optInt(StringDecoder2.decode(""));
        this.url = json.optString(StringDecoder2.decode(""));
    }

    @Override
    public final int getX() {
        return x;
    }

    @Override
    public final int getY() {
        return y;
    }

    @Override
    public final String getUrl() {
        return url;
    }
}
