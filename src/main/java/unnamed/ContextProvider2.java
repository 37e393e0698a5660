/*
 * Singleton whose checks use the context from RiskStrategyManager: isReady reports network
 * connectivity and isTestMode mirrors AppLog2.isEnabled.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider2 {
    private ContextProvider2() { }

    public static final ContextProvider2 instance = new ContextProvider2();

    public final boolean isReady() {
        return NetworkUtils.isNetworkConnected(getContext());
    }

    public final boolean isTestMode() {
        return AppLog2.isEnabled();
    }

    public final Context getContext() {
        return RiskStrategyManager.instance.getAppContext();
    }
}
