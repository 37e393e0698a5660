package sg.bigo.ads.api.core;

/** Facts about ad formats. */
public final class AdUtils {
    private AdUtils() {
    }

    /** Interstitials, rewarded videos and splash ads take the whole screen. */
    public static boolean isFullScreenFormat(int format) {
        return format == AdTypes.INTERSTITIAL || format == AdTypes.REWARD_VIDEO || format == AdTypes.SPLASH;
    }
}
