package sg.bigo.ads.common.net;

import sg.bigo.ads.common.request.AbstractRequest;

/** Hears that a request starts on its executor. */
public interface RequestListener {
    void onStart(AbstractRequest request);
}
