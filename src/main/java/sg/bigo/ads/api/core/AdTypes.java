package sg.bigo.ads.api.core;

/** The ad formats of the SDK. */
public final class AdTypes {
    public static final int BANNER = 1;
    public static final int NATIVE = 2;
    public static final int INTERSTITIAL = 3;
    public static final int REWARD_VIDEO = 4;
    public static final int SPLASH = 5;
    /** A slot filled by several networks. */
    public static final int MULTI = 6;

    private AdTypes() {
    }

    /** Splash slots are always on and always preloaded. */
    public static boolean isSpecialType(int type) {
        return type == SPLASH;
    }

    /** Native videos may play again when they end. */
    public static boolean isReplayable(int type) {
        return type == NATIVE;
    }
}
