/*
 * Reports whether a VPN is active as a StatusCode: success if it is, failure if not.
 */
package unnamed;

import android.content.Context;

public final class ModeResolver {
    public StatusCode resolve(Context context) {
        StatusCode result;
        IntrinsicChecks.checkNotNullParameter(context, l9P_N.v1uBHa_y(""));

        try {
            result = NetworkUtilsKt.isVpnActive() ? StatusCode.companion.getSuccess() : StatusCode.companion.getFailure();
        } catch (Throwable e) {
            result = StatusCode.companion.getCancelled();
        }
        return result;
    }
}
