/*
 * Collects several sub-configuration objects and, once loading finishes, feeds each of the base
 * class's stored JSON strings to one of them through the parse hooks. The routing follows the
 * code, not the hook names: imageJson reaches bidConfig, pricingJson apiSettings, targetingJson
 * commonConfig, trackingJson both coreConfig and sessionConfig, metaJson networkConfig, and
 * jsonConfig sdkConfig. Getters expose apiSettings and sessionConfig, and toString dumps the
 * inherited fields.
 */
package sg.bigo.ads.controller.config2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.api.core.AdInstance;
import sg.bigo.ads.core.bid.config.BidConfig;
import sg.bigo.ads.core.settings.NetworkConfig;
import sg.bigo.ads.core.settings.SdkConfig;

import unnamed.StringDecoder2;

public final class AdsConfig extends AdControllerConfig {
    /**
     * Final and returned directly by getApiSettings, so callers hold this same instance and see
     * whatever onFinished later parses into it.
     */
    public final AdInstance apiSettings = new AdInstance();
    public final sg.bigo.ads.common.cache.config.CacheConfig commonConfig = new sg.bigo.ads.common.cache.config.CacheConfig();
    public final sg.bigo.ads.core.report.config2.ReportConfig coreConfig = new sg.bigo.ads.core.report.config2.ReportConfig();
    public final BidConfig bidConfig = new BidConfig();
    /**
     * These two come from Holder.get() rather than being constructed here like the other fields,
     * so parsing writes into whatever instance those holders return.
     */
    public final NetworkConfig networkConfig = NetworkConfig.Holder.get();
    public final SdkConfig sdkConfig = SdkConfig.Holder.get();
    public final SessionConfig sessionConfig = new SessionConfig();

    public AdsConfig(@NonNull Context context) {
        super(context);
    }

    @Override
    protected final void parseMainConfig(JSONObject object) {
        apiSettings.a(object);
    }

    @Override
    protected final void parseExtraConfig(JSONObject object) {
        networkConfig.a(object);
    }

    @Override
    protected final void parseMetaConfig(JSONObject object) {
        sdkConfig.a(object);
    }

    @Override
    @NonNull
    public final AdInstance getApiSettings() {
        return apiSettings;
    }

    public final SessionConfig getSessionSettings() {
        return sessionConfig;
    }

    @Override
    public final String logTag() {
        return StringDecoder2.decode("");
    }

    @Override
    protected final void parseBidConfig(JSONObject object) {
        commonConfig.a(object);
    }

    @Override
    protected final void parseSlotConfig(JSONObject object) {
        // One object feeds two sub-configs, the report config first and the session config second.
        coreConfig.parse(object);
        sessionConfig.parse(object);
    }

    @Override
    protected final void parseTrackConfig(JSONObject object) {
        bidConfig.a(object);
    }

    @Override
    public final void onFinished() {
        // The base class's finishing step runs before any of the parsing below.
        super.onFinished();
        // Each block is skipped for a null or empty string. A string that is not valid JSON throws
        // in the JSONObject constructor before the hook runs, so that sub-config keeps its
        // previous state and no error is reported. The strings are handled independently, so one
        // bad string does not stop the rest.
        if (!TextUtils.isEmpty(this.imageJson)) {
            try {
                parseTrackConfig(new JSONObject(this.imageJson));
            } catch (JSONException ignored) {
            }
        }

        if (!TextUtils.isEmpty(this.pricingJson)) {
            try {
                parseMainConfig(new JSONObject(this.pricingJson));
            } catch (JSONException ignored) {
            }
        }

        if (!TextUtils.isEmpty(this.targetingJson)) {
            try {
                parseBidConfig(new JSONObject(this.targetingJson));
            } catch (JSONException ignored) {
            }
        }

        if (!TextUtils.isEmpty(this.trackingJson)) {
            try {
                parseSlotConfig(new JSONObject(this.trackingJson));
            } catch (JSONException ignored) {
            }
        }

        // metaJson goes to the extra-config hook and jsonConfig to the meta hook; the hook names
        // do not match the fields they read.
        if (!TextUtils.isEmpty(this.metaJson)) {
            try {
                parseExtraConfig(new JSONObject(this.metaJson));
            } catch (JSONException ignored) {
            }
        }

        if (!TextUtils.isEmpty(this.jsonConfig)) {
            try {
                parseMetaConfig(new JSONObject(this.jsonConfig));
            } catch (JSONException ignored) {
            }
        }
    }

    @NonNull
    @Override
    public final String toString() {
        // Each label comes from StringDecoder2, and string-valued fields are followed by a single
        // quote before the next label; a closing brace ends the dump.
        return new StringBuilder(StringDecoder2.decode("")).append(primaryCache)
                .append(StringDecoder2.decode("")).append(secondaryCache)
                .append(StringDecoder2.decode("")).append(deviceInfo)
                .append(StringDecoder2.decode("")).append(active)
                .append(StringDecoder2.decode("")).append(ttl)
                .append(StringDecoder2.decode("")).append(maxAgeSeconds)
                .append(StringDecoder2.decode("")).append(adType).append('\'')
                .append(StringDecoder2.decode("")).append(adFormat).append('\'')
                .append(StringDecoder2.decode("")).append(status)
                .append(StringDecoder2.decode("")).append(appId).append('\'')
                .append(StringDecoder2.decode("")).append(slotId).append('\'')
                .append(StringDecoder2.decode("")).append(targetingJson).append('\'')
                .append(StringDecoder2.decode("")).append(pricingJson).append('\'')
                .append(StringDecoder2.decode("")).append(imageJson).append('\'')
                .append(StringDecoder2.decode("")).append(trackingJson).append('\'')
                .append(StringDecoder2.decode("")).append(metaJson).append('\'')
                .append(StringDecoder2.decode("")).append(token).append('\'')
                .append(StringDecoder2.decode("")).append(maxRetries)
                .append(StringDecoder2.decode("")).append(exclusive)
                .append(StringDecoder2.decode("")).append(placementId).append('\'')
                .append(StringDecoder2.decode("")).append(timing.value)
                .append(StringDecoder2.decode("")).append(requestId).append('\'')
                .append(StringDecoder2.decode("")).append(scene).append('\'')
                .append(StringDecoder2.decode("")).append(priority).append('\'')
                .append('}').toString();
    }
}
