package sg.bigo.ads.common.net;

/** The request info of a request whose address is picked when it is sent: the url is its key. */
public abstract class NetRequest extends RequestInfo implements Loadable {
    @Override
    public abstract String getKey();

    @Override
    public String getUrl() {
        return getKey();
    }
}
