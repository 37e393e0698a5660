package sg.bigo.ads.api.core;

/** States of an ad as the server sends them. */
public final class AdState {
    private AdState() {
    }

    /** Ads of states 2 and 3 (cached and resumed) keep their raw json to be stored again. */
    public static boolean keepsExtJson(int state) {
        return state == 2 || state == 3;
    }
}
