package sg.bigo.ads.api.core;

/**
 * What a click on an ad opened: openType 0 nothing, 1 an app by deeplink, 2 the browser,
 * 3 the in-app landing page, 4 a page of the ad's own; clickUrl the url that was opened.
 */
public class AdResult {
    public int openType;
    public String clickUrl;
}
