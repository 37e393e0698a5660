/*
 * Resets the shared session manager, fills in the caller's identity fields, then picks one channel
 * and one activation call from a fixed priority chain of flags. It flushes events afterwards and
 * syncs settings only if activation succeeded. init must run before dispatchAction, because it
 * stores the context and fetches the singleton helper that dispatchAction uses.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class ActionHandler {
    Context context;

    private static int getDefaultId() {
        return 1;
    }

    /**
     * Singleton session manager obtained in init; it stays null until init runs.
     */
    SdkSessionManager helper;

    /**
     * The flags are tested in a fixed order that differs from the parameter order: presetFirst,
     * presetThird, presetSecond, presetFourth, presetFifth, customSecond, customFirst,
     * fallbackPreset. The first true flag wins and the rest are ignored, so presetThird and
     * customFirst both true takes the preset branch with tryActivateStandard. reservedFirst and
     * reservedSecond are not read.
     */
    protected void dispatchAction(boolean presetFirst, boolean presetSecond, boolean presetThird, boolean presetFourth,
                              boolean presetFifth, boolean customFirst, boolean customSecond, boolean fallbackPreset, String accountId,
                              String channel, String reservedFirst, String reservedSecond, String token, String deviceId,
                              String appId, String userAgent, String locale, String environment) {
        this.getDefaultId();
        // Resetting first keeps fields from an earlier dispatch from carrying over; the channel is
        // left for the branch below to set.
        this.helper.reset().setRawConfig("")
                .setAccountId(accountId)
                .setToken(token)
                .setDeviceId(deviceId)
                .setAppId(appId)
                .setUserAgent(userAgent)
                .setLocale(locale)
                .setEnvironment(environment);
        boolean activated = false;
        if (presetFirst) {
            this.helper.setChannel(StringDecoder.decode(StringDecoder2.decode("")));
            if (this.helper.tryActivateStandard()) {
                activated = true;
            }
        } else if (presetThird) {
            this.helper.setChannel(StringDecoder.decode(StringDecoder2.decode("")));
            if (this.helper.tryActivateStandard()) {
                activated = true;
            }
        } else if (presetSecond) {
            this.helper.setChannel(StringDecoder.decode(StringDecoder2.decode("")));
            if (this.helper.tryActivateStandard()) {
                activated = true;
            }
        } else if (presetFourth) {
            this.helper.setChannel(StringDecoder.decode(StringDecoder2.decode("")));
            if (this.helper.tryActivateStandard()) {
                activated = true;
            }
        } else if (presetFifth) {
            this.helper.setChannel(StringDecoder.decode(StringDecoder2.decode("")));
            if (this.helper.tryActivateStandard()) {
                activated = true;
            }
        } else if (customSecond) {
            // The custom flags use the caller's channel with token-based activation instead of the
            // standard one.
            this.helper.setChannel(channel);
            if (this.helper.tryActivateWithToken()) {
                activated = true;
            }
        } else if (customFirst) {
            this.helper.setChannel(channel);
            if (this.helper.tryActivateWithToken()) {
                activated = true;
            }
        } else if (fallbackPreset) {
            // Only this branch uses tryActivateFallback.
            this.helper.setChannel(StringDecoder.decode(StringDecoder2.decode("")));
            if (this.helper.tryActivateFallback()) {
                activated = true;
            }
        } else if (!TextUtils.isEmpty(channel)) {
            // With no flag set, a non-empty channel argument goes through standard activation; a
            // null or empty one falls to the token path below.
            this.helper.setChannel(channel);
            if (this.helper.tryActivateStandard()) {
                activated = true;
            }
        } else {
            this.helper.setChannel("");
            if (this.helper.tryActivateWithToken()) {
                activated = true;
            }
        }
        // Events are flushed whatever the outcome, while the settings sync follows only a
        // successful activation.
        this.helper.flushEvents();
        if (activated) {
            this.helper.syncSettings();
        }
    }

    public void init(Context ctx) {
        this.getDefaultId();
        this.context = ctx;
        this.helper = SdkSessionManager.getInstance();
    }
}
