package sg.bigo.ads.common.net;

import sg.bigo.ads.common.request.Request2;

/** Hears that a request starts on its executor. */
public interface RequestListener {
    void onStart(Request2 request);
}
