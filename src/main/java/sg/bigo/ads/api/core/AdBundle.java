package sg.bigo.ads.api.core;

import sg.bigo.ads.api.AdResponse;
import sg.bigo.ads.api.model.AdRequestInfo;

/** A loaded ad with the slot it was loaded for and the load that brought it. */
public class AdBundle {
    public final AdRequestInfo requestInfo;
    public final AdResponse response;
    public final AdItem adItem;

    public AdBundle(AdRequestInfo requestInfo, AdResponse response, AdItem adItem) {
        this.requestInfo = requestInfo;
        this.response = response;
        this.adItem = adItem;
    }
}
