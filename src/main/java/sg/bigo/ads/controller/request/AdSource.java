package sg.bigo.ads.controller.request;

import androidx.annotation.NonNull;

import sg.bigo.ads.api.AdResponse;
import sg.bigo.ads.api.model.AdRequestInfo;

/** Where the ad of a slot comes from (the server or the cache): started by load(). */
public interface AdSource {
    int getRequestId();

    void load();

    AdResponse getAdSlot();

    @NonNull
    AdRequestInfo getAdResponse();
}
