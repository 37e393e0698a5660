package sg.bigo.ads.common.net.request;

import android.net.Uri;

import sg.bigo.ads.common.ServerAddress;
import sg.bigo.ads.common.net.RequestInfo;

/**
 * A request target given as text: a url to call. A url without a scheme is a path on the ad
 * server (trackers the server sends relative to itself).
 */
public class TextBody extends RequestInfo {
    private final String text;

    public TextBody(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String getUrl() {
        if (text == null || Uri.parse(text).getScheme() != null) {
            return text;
        }
        return ServerAddress.url(text);
    }
}
