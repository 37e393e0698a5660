package sg.bigo.ads.api.core;

/** States of an ad as the server sends them. */
public final class AdState {
    private AdState() {
    }

    /** An ad of state 2 (to be cached) keeps its raw json, to be stored with it. */
    public static boolean keepsExtJson(int state) {
        return state == 2;
    }
}
