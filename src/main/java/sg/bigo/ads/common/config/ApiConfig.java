package sg.bigo.ads.common.config;

/** The request type of calls the SDK makes on the app's behalf (landing pings). */
public final class ApiConfig {
    public static final int API = 2;

    private ApiConfig() {
    }

    public static int getConfig() {
        return API;
    }
}
