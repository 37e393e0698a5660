package sg.bigo.ads.common.net;

import sg.bigo.ads.common.net.response.Response;

/** The outcome of a request run on the calling thread: a response or an error. */
public final class NetResult {
    public Response response;
    public NetError error;
}
