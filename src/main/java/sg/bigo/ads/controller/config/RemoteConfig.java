/*
 * Holds the SDK's remote configuration and applies new payloads to it. update trims the text,
 * passes it through CipherHelper unless it starts with a decoded marker, and parses the result as
 * JSON. It accepts the payload only if its version is above the stored one. It then hands each
 * JSON section to its holder, copies timeouts (seconds to milliseconds) and limits under each
 * holder's lock, and applies caller-supplied entries through check. The state is persisted through
 * writeToParcel and readFromParcel, which must keep the same field order behind a leading format
 * marker of 4.
 */
package sg.bigo.ads.controller.config;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.common.CacheDirs;
import sg.bigo.ads.common.FileBackedCache;
import sg.bigo.ads.common.ParcelUtils;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.utils.CollectionUtils;
import sg.bigo.ads.common.utils.CommonInit;
import sg.bigo.ads.controller.cache.ControllerCache;
import sg.bigo.ads.controller.cache.ExpiringCache;
import sg.bigo.ads.controller.cache.LimitConfig;
import sg.bigo.ads.controller.cache.TimeoutConfig;
import sg.bigo.ads.controller.cache.UrlCache;
import sg.bigo.ads.controller.cache.UrlListCache;
import sg.bigo.ads.controller.crypto.CipherHelper;

import unnamed.StringDecoder2;

public final class RemoteConfig extends FileBackedCache {
    String url;
    final ExpiringCache sdkConfig;
    final ControllerCache rules;
    final ControllerCache extraRules;
    final UrlCache filters;
    final UrlListCache policies;
    public final TimeoutConfig deviceInfo;
    public final LimitConfig limits;
    /**
     * Highest payload version accepted so far. It starts at 0, so a payload with no version or
     * with version 0 is never applied.
     */
    private int version;
    /**
     * Whether the accepted text began with the marker and so skipped CipherHelper.
     */
    boolean prefixed;
    /**
     * Set by update when CipherHelper reports an exception. update never clears it; only
     * readFromParcel overwrites it.
     */
    boolean hasError;

    /**
     * Every section holder starts empty, and url holds a decoded default until update accepts a
     * payload.
     */
    public RemoteConfig(@NonNull Context context) {
        super(context);
        CommonInit.init();
        sdkConfig = new ExpiringCache(StringDecoder2.decode(""));
        CommonInit.init();
        rules = new ControllerCache(StringDecoder2.decode(""), "");
        CommonInit.init();
        String extraName = StringDecoder2.decode("");
        CommonInit.init();
        extraRules = new ControllerCache(extraName, StringDecoder2.decode(""));
        filters = new UrlCache();
        policies = new UrlListCache();
        deviceInfo = new TimeoutConfig();
        limits = new LimitConfig();
        url = StringDecoder2.decode("");
    }

    @Override
    public final String logTag() {
        return StringDecoder2.decode("");
    }

    @Override
    public final String fileName() {
        return StringDecoder2.decode("");
    }

    /**
     * Lets each section parser receive an empty object instead of null when its section is absent.
     */
    private static JSONObject orEmpty(JSONObject jsonObject) {
        return jsonObject != null ? jsonObject : new JSONObject();
    }

    /**
     * Returns an error result with code 4003 for empty text, 4004 when CipherHelper reported an
     * exception, and 4005 when the text is not valid JSON. A version that is not newer returns a
     * non-error result and changes nothing.
     */
    @NonNull
    public final FetchResult update(String text, String requestUrl, Map<String, String> controller) {
        if (TextUtils.isEmpty(text)) {
            return FetchResult.error("", false, 4003, StringDecoder2.decode(""));
        }

        // Trimmed before the marker test so that leading whitespace does not hide the marker.
        text = text.trim();
        JSONObject jsonObject;

        boolean prefix = text.startsWith(StringDecoder2.decode(""));
        // CipherHelper's callback adds any exception here. Only the first one is reported, with
        // its stack trace, under code 4004.
        final List<Exception> errors = new ArrayList<>();

        if (!prefix) {
            String decrypted = CipherHelper.encryptWithCallback(text, StringDecoder2.decode(""), new ValueCallback<Exception>() {
                @Override
                public void onReceiveValue(Exception value) {
                    if (value != null) {
                        errors.add(value);
                    }
                }
            });

            // An empty result clears text, which then fails JSON parsing with 4005 unless the
            // callback also reported an error.
            if (TextUtils.isEmpty(decrypted)) {
                AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
                text = "";
            } else {
                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + text + StringDecoder2.decode("") + decrypted);
                text = decrypted;
            }
        }
        if (!CollectionUtils.isEmpty(errors)) {
            hasError = true;
            return FetchResult.error(text, prefix, 4004, Log.getStackTraceString(errors.get(0)));
        }

        try {
            jsonObject = new JSONObject(text);
        } catch (JSONException e) {
            return FetchResult.error(text, prefix, 4005, Log.getStackTraceString(e));
        }

        // A missing or non-numeric version reads as 0. With 5 stored, 5 is rejected and 6 is
        // accepted.
        int newVersion = jsonObject.optInt(StringDecoder2.decode(""), 0);

        if (newVersion <= version) {
            return new FetchResult(text, false, prefix, 0, StringDecoder2.decode("") + version + StringDecoder2.decode("") + newVersion);
        }

        // Version, marker flag and url are committed before any section is parsed.
        this.version = newVersion;
        this.prefixed = prefix;
        this.url = requestUrl;

        // Trigger the parsing in respective actors.
        sdkConfig.parseJson(orEmpty(jsonObject.optJSONObject(StringDecoder2.decode(""))));
        rules.parseJson(orEmpty(jsonObject.optJSONObject(StringDecoder2.decode(""))));
        extraRules.parseJson(orEmpty(jsonObject.optJSONObject(StringDecoder2.decode(""))));
        filters.updateFromJson(orEmpty(jsonObject.optJSONObject(StringDecoder2.decode(""))));
        policies.parseJson(orEmpty(jsonObject.optJSONObject(StringDecoder2.decode(""))));

        // Values are given in seconds and stored in milliseconds.
        TimeoutConfig timeouts = this.deviceInfo;
        // A value of 5 becomes 5000, and a missing key gives 0.
        JSONObject timeoutsJson = orEmpty(jsonObject.optJSONObject(StringDecoder2.decode("")));
        // Locking the holder lets readers that synchronize on it see all five timeouts from the
        // same payload.
        synchronized (timeouts) {
            timeouts.splashTimeout = timeoutsJson.optLong(StringDecoder2.decode(""), 0L) * 1000L;
            timeouts.videoTimeout = timeoutsJson.optLong(StringDecoder2.decode(""), 0L) * 1000L;
            timeouts.interstitialTimeout = timeoutsJson.optLong(StringDecoder2.decode(""), 0L) * 1000L;
            timeouts.feedTimeout = timeoutsJson.optLong(StringDecoder2.decode(""), 0L) * 1000L;
            timeouts.timeoutDelay = timeoutsJson.optLong(StringDecoder2.decode(""), 0L) * 1000L;
        }

        LimitConfig limits = this.limits;
        JSONObject limitsJson = orEmpty(jsonObject.optJSONObject(StringDecoder2.decode("")));
        synchronized (limits) {
            // Missing keys fall back to 3, 2, 12, 3, 3, 10 and 5 in field order, unlike the
            // timeouts, which fall back to 0.
            limits.firstLimit = limitsJson.optInt(StringDecoder2.decode(""), 3);
            limits.secondLimit = limitsJson.optInt(StringDecoder2.decode(""), 2);
            limits.thirdLimit = limitsJson.optInt(StringDecoder2.decode(""), 12);
            limits.fourthLimit = limitsJson.optInt(StringDecoder2.decode(""), 3);
            limits.fifthLimit = limitsJson.optInt(StringDecoder2.decode(""), 3);
            limits.sixthLimit = limitsJson.optInt(StringDecoder2.decode(""), 10);
            limits.seventhLimit = limitsJson.optInt(StringDecoder2.decode(""), 5);
        }

        // Apply the supplied entries to the rule sets.
        if (!CollectionUtils.isEmpty(controller)) {
            // Runs after the sections are parsed, so the entries land in the newly loaded rule
            // sets. A null or empty map skips this step.
            for (Map.Entry<String, String> entry : controller.entrySet()) {
                check(entry.getKey(), entry.getValue());
            }
        }

        return new FetchResult(text, prefix);
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel) {
        // Format marker that readFromParcel checks. The fields follow in the fixed order
        // readFromParcel reads them, so adding a field means changing both methods together.
        parcel.writeInt(4);
        parcel.writeInt(version);
        ParcelUtils.writeBoolean(parcel, prefixed);
        ParcelUtils.writeBoolean(parcel, hasError);
        parcel.writeString(url);
        ParcelUtils.writeItem(parcel, sdkConfig);
        ParcelUtils.writeItem(parcel, rules);
        ParcelUtils.writeItem(parcel, extraRules);
        ParcelUtils.writeItem(parcel, filters);
        ParcelUtils.writeItem(parcel, policies);
        ParcelUtils.writeItem(parcel, deviceInfo);
        ParcelUtils.writeItem(parcel, limits);
    }

    @Override
    public final void readFromParcel(@NonNull Parcel parcel) {
        // A stored marker below 4 returns at once, leaving every field at its constructor value.
        int version = ParcelUtils.readInt(parcel, 4);
        if (version < 4) {
            return;
        }

        this.version = ParcelUtils.readInt(parcel, 0);
        this.prefixed = ParcelUtils.readBoolean(parcel, false);
        this.hasError = ParcelUtils.readBoolean(parcel, false);
        this.url = ParcelUtils.readString(parcel, StringDecoder2.decode(""));
        ParcelUtils.readItem(parcel, sdkConfig);
        ParcelUtils.readItem(parcel, rules);
        ParcelUtils.readItem(parcel, extraRules);
        ParcelUtils.readItem(parcel, filters);
        ParcelUtils.readItem(parcel, policies);
        ParcelUtils.readItem(parcel, deviceInfo);
        ParcelUtils.readItem(parcel, limits);
    }

    @Override
    @NonNull
    public final String toString() {
        return super.toString();
    }

    /**
     * Applies the key/value pair to the rule sets, returns {@code true} if any of them changed.
     */
    public final boolean check(@NonNull String type, @NonNull String random) {
        // Uses |= rather than || so that all three rule sets receive the entry even after an
        // earlier one reports a change.
        boolean changed = false;
        changed |= sdkConfig.addExtraItem(type, random);
        changed |= rules.addExtraItem(type, random);
        changed |= extraRules.addExtraItem(type, random);
        return changed;
    }

    @Override
    public final void onFinished() {
        super.onFinished();

        // exists is inherited. When it is set, two decoded file names under the cache directory
        // are marked for deletion when the JVM exits, and any exception while doing so is ignored.
        if (exists) {
            // Schedule the leftover files for deletion.
            try {
                new File(CacheDirs.getDir(), StringDecoder2.decode("")).deleteOnExit();
                new File(CacheDirs.getDir(), StringDecoder2.decode("")).deleteOnExit();
            } catch (Exception ignore) { /* Not critical */ }
        }
    }
}
