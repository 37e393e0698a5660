/*
 * Forwards every public call to the shared RiskStrategyManager singleton and returns its Job or
 * value unchanged, so this class keeps no state of its own. init passes the Context on after a
 * null check. The calls that take a listener also accept a null listener, and the static helpers
 * supply that null when their flag bit asks for the default. Several method names differ from the
 * manager call they forward to, so check the target call before changing behaviour.
 */
package unnamed;

import android.content.Context;

public final class AdFacade {
    /**
     * The one shared instance; the private constructor below stops any others from being made.
     */
    public static final AdFacade INSTANCE = new AdFacade();

    private AdFacade() {
    }

    public final void init(Context context) {
        // The null check runs before the manager is reached.
        Intrinsics.checkNotNullParameter(context, StringFog.decrypt(""));
        RiskStrategyManager.INSTANCE.init(context);
    }

    /**
     * This stores the given level as the manager's cached strategy; it does not register a
     * callback.
     */
    public final void setListener(RiskLevel level2) {
        RiskStrategyManager.INSTANCE.setCachedStrategy(level2);
    }

    public final Job getAdStatus() {
        return RiskStrategyManager.INSTANCE.refreshIfNeeded();
    }

    public final Job loadInterstitial(RiskStrategyListener eventListener2) {
        return RiskStrategyManager.INSTANCE.onUserLogin(eventListener2);
    }

    public final Job loadBanner(RiskStrategyListener eventListener2) {
        return RiskStrategyManager.INSTANCE.queryRiskStatus(eventListener2);
    }

    public final Job loadNativeAd(float f, String str, RiskStrategyListener eventListener2) {
        Intrinsics.checkNotNullParameter(str, StringFog.decrypt(""));
        return RiskStrategyManager.INSTANCE.reportEvent(f, str, eventListener2);
    }

    public final Job loadWithPlacement(String str, String str2, RiskStrategyListener eventListener2) {
        Intrinsics.checkNotNullParameter(str, StringFog.decrypt(""));
        Intrinsics.checkNotNullParameter(str2, StringFog.decrypt(""));
        return RiskStrategyManager.INSTANCE.onUserTask(str, str2, eventListener2);
    }

    public final RiskLevel getConfig() {
        return RiskStrategyManager.INSTANCE.getCurrentStrategy();
    }

    public final String getVersion() {
        return RiskStrategyManager.INSTANCE.getRiskToken();
    }

    /**
     * Default helper: when bit 0 of i is set, the listener is replaced by null. For example, i = 1
     * forces null, while i = 0 passes the caller's listener through. obj is ignored.
     */
    public static Job loadInterstitialDefault(AdFacade adFacade, RiskStrategyListener eventListener2, int i, Object obj) {
        if ((i & 1) != 0) {
            eventListener2 = null;
        }
        return adFacade.loadInterstitial(eventListener2);
    }

    public static Job loadBannerDefault(AdFacade adFacade, RiskStrategyListener eventListener2, int i, Object obj) {
        if ((i & 1) != 0) {
            eventListener2 = null;
        }
        return adFacade.loadBanner(eventListener2);
    }

    /**
     * Here the listener is the third real argument, so the default flag is bit 2 (mask 4). i = 4
     * nulls the listener, while i = 1 or i = 2 leaves it as given; f and str always pass through.
     */
    public static Job loadNativeAdDefault(AdFacade adFacade, float f, String str, RiskStrategyListener eventListener2, int i, Object obj) {
        if ((i & 4) != 0) {
            eventListener2 = null;
        }
        return adFacade.loadNativeAd(f, str, eventListener2);
    }

    /**
     * As above, mask 4 marks the listener as defaulted; the two strings are always passed through.
     */
    public static Job loadWithPlacementDefault(AdFacade adFacade, String str, String str2, RiskStrategyListener eventListener2, int i, Object obj) {
        if ((i & 4) != 0) {
            eventListener2 = null;
        }
        return adFacade.loadWithPlacement(str, str2, eventListener2);
    }
}
