package sg.bigo.ads.api.core;

/**
 * What a click on an ad opened: openType 0 nothing, 1 an app by deeplink, 2 the browser,
 * 3 the in-app landing page, 4 a page of the ad's own; clickUrl the url that was opened; code and
 * message tell why nothing opened; detail the last redirect.
 */
public class AdResult {
    public int openType;
    public String clickUrl;
    public int code;
    public String message;
    public Detail detail;

    /** A redirect met on the way: from (key) to (value), and how many there were. */
    public static final class Detail {
        public String key;
        public String value;
        public int count;
    }
}
