package sg.bigo.ads.common.net.request;

import sg.bigo.ads.common.net.RequestInfo;

/** A request target given by its url. */
public class RequestUrl extends RequestInfo {
    private final String url;

    public RequestUrl(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
