package sg.bigo.ads.common.net.request;

import sg.bigo.ads.common.net.RequestInfo;

/** A request target given as text: a url to call. */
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
        return text;
    }
}
