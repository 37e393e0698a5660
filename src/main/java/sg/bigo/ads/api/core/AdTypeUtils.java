/*
 * Maps an ad format number to the type name sent in requests, and tells whether a format is the
 * multi-network one.
 */
package sg.bigo.ads.api.core;

/** Names of the ad formats in requests. */
public final class AdTypeUtils {
    private AdTypeUtils() {
    }

    public static String toTypeName(int type) {
        switch (type) {
            case AdTypes.BANNER:
                return "banner";
            case AdTypes.NATIVE:
                return "native";
            case AdTypes.INTERSTITIAL:
                return "interstitial";
            case AdTypes.REWARD_VIDEO:
                return "reward_video";
            case AdTypes.SPLASH:
                return "splash";
            case AdTypes.MULTI:
                return "multi";
            default:
                // Any unknown format falls back to its decimal text, so 7 gives "7" and the
                // request still carries a value.
                return String.valueOf(type);
        }
    }

    /**
     * Only format 6 (MULTI) counts as multi-network.
     */
    public static boolean isMultiNetwork(int type) {
        return type == AdTypes.MULTI;
    }
}
