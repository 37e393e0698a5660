package sg.bigo.ads.common.client;

/** The request type of media downloads. */
public final class ClientFactory {
    public static final int DOWNLOAD = 4;

    private ClientFactory() {
    }

    public static int getClient() {
        return DOWNLOAD;
    }
}
