/*
 * Builds an encrypted record of device and app details once per instance and caches it.
 * buildSignedInfo gathers identifiers, hardware and locale values, memory and storage figures, and
 * install data from DeviceInfo and system helpers, writes them into a JSONObject and encrypts the
 * serialized text with CipherHelper, adding a suffix. getSignature returns the cached result or
 * builds it under a class-wide lock; a null result is not cached, so later calls try again.
 */
package sg.bigo.ads.controller.ui;

import android.os.Build;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import sg.bigo.ads.common.identity.IdProvider;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.prefs.AppPrefs;
import sg.bigo.ads.common.utils.PackageUtils;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.common.utils.SystemStats;
import sg.bigo.ads.controller.crypto.CipherHelper;
import sg.bigo.ads.controller.request.RequestBodyBuilder;

import unnamed.StringDecoder2;

public class DeviceInfoProvider {
    /**
     * Cached result of buildSignedInfo; it stays null after a failed build, so the next
     * getSignature call rebuilds it.
     */
    private String signature;

    @Nullable
    private static String buildSignedInfo(DeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return null;
        }
        String appKey = deviceInfo.adConfig.getAppKey();
        String appName = deviceInfo.appName;
        String appVersion = deviceInfo.appVersion;
        int platform = deviceInfo.platform;
        String channel = deviceInfo.adConfig.getChannel();
        String osName = StringDecoder2.decode("");
        String osRelease = Build.VERSION.RELEASE;
        String imei = deviceInfo.imei;
        String oaid = deviceInfo.oaid;
        String androidId = deviceInfo.androidId;
        String gaid = deviceInfo.gaid;
        String serialNumber = deviceInfo.serialNumber;
        int screenOrientation = deviceInfo.screenOrientation;
        String model = deviceInfo.getModel();
        int screenWidth = deviceInfo.getScreenWidth();
        int screenHeight = deviceInfo.getScreenHeight();
        String manufacturer = deviceInfo.getManufacturer();
        String language = deviceInfo.getLanguage();
        String country = deviceInfo.getCountry();
        String fixedValue = StringDecoder2.decode("");
        String carrier = deviceInfo.getCarrier();
        // Identifier supplied by IdProvider for the DeviceInfo's context.
        String identifier = IdProvider.getIdentifier(deviceInfo.context);
        String versionTag = deviceInfo.settings.getVersionTag();
        // The time zone name is sent in lowercase.
        String lowerCase = StringUtils.toLowerCase(PackageUtils.getTimeZoneName());
        int dpi = deviceInfo.getDpi();
        String regionCode = deviceInfo.settings.getRegionCode();
        String operatorCode = deviceInfo.getOperatorCode();
        String installSource = deviceInfo.installSource;
        String referrer = deviceInfo.referrer;
        int networkType = deviceInfo.networkType;
        long firstInstallTime = deviceInfo.firstInstallTime;
        long lastUpdateTime = deviceInfo.lastUpdateTime;
        // Memory and free storage are read at build time, so the cached result keeps the figures
        // from its first build.
        long availableMemory = SystemStats.getAvailableMemory(deviceInfo.context);
        long dataFreeBytes = SystemStats.getDataFreeBytes();
        long externalFreeBytes = SystemStats.getExternalFreeBytes();
        String hardware = deviceInfo.getHardware();
        String board = deviceInfo.getBoard();
        String fingerprint = deviceInfo.getFingerprint();
        // The request body from RequestBodyBuilder is added as one string field, escaped inside
        // this JSON and not nested as an object.
        String json = RequestBodyBuilder.toJson(null, deviceInfo);
        String deviceId = AppPrefs.getDeviceId();
        String infoJson;
        try {
            JSONObject info = new JSONObject();
            info.putOpt(StringDecoder2.decode(""), appKey);
            info.putOpt(StringDecoder2.decode(""), appName);
            info.putOpt(StringDecoder2.decode(""), appVersion);
            info.putOpt(StringDecoder2.decode(""), Integer.valueOf(platform));
            info.putOpt(StringDecoder2.decode(""), channel);
            info.putOpt(StringDecoder2.decode(""), osName);
            info.putOpt(StringDecoder2.decode(""), osRelease);
            info.putOpt(StringDecoder2.decode(""), imei);
            info.putOpt(StringDecoder2.decode(""), oaid);
            info.putOpt(StringDecoder2.decode(""), androidId);
            info.putOpt(StringDecoder2.decode(""), gaid);
            info.putOpt(StringDecoder2.decode(""), serialNumber);
            info.putOpt(StringDecoder2.decode(""), Integer.valueOf(screenOrientation));
            info.putOpt(StringDecoder2.decode(""), model);
            info.putOpt(StringDecoder2.decode(""), Integer.valueOf(screenWidth));
            info.putOpt(StringDecoder2.decode(""), Integer.valueOf(screenHeight));
            info.putOpt(StringDecoder2.decode(""), manufacturer);
            info.putOpt(StringDecoder2.decode(""), language);
            info.putOpt(StringDecoder2.decode(""), country);
            info.putOpt(StringDecoder2.decode(""), fixedValue);
            info.putOpt(StringDecoder2.decode(""), 40102);
            info.putOpt(StringDecoder2.decode(""), carrier);
            info.putOpt(StringDecoder2.decode(""), identifier);
            info.putOpt(StringDecoder2.decode(""), versionTag);
            info.putOpt(StringDecoder2.decode(""), lowerCase);
            info.putOpt(StringDecoder2.decode(""), Integer.valueOf(dpi));
            info.putOpt(StringDecoder2.decode(""), regionCode);
            info.putOpt(StringDecoder2.decode(""), operatorCode);
            info.putOpt(StringDecoder2.decode(""), installSource);
            info.putOpt(StringDecoder2.decode(""), referrer);
            info.putOpt(StringDecoder2.decode(""), Integer.valueOf(networkType));
            info.putOpt(StringDecoder2.decode(""), Long.valueOf(firstInstallTime));
            info.putOpt(StringDecoder2.decode(""), Long.valueOf(lastUpdateTime));
            info.putOpt(StringDecoder2.decode(""), Long.valueOf(availableMemory));
            info.putOpt(StringDecoder2.decode(""), Long.valueOf(dataFreeBytes));
            info.putOpt(StringDecoder2.decode(""), Long.valueOf(externalFreeBytes));
            info.putOpt(StringDecoder2.decode(""), hardware);
            info.putOpt(StringDecoder2.decode(""), board);
            info.putOpt(StringDecoder2.decode(""), fingerprint);
            info.putOpt(StringDecoder2.decode(""), json);
            info.putOpt(StringDecoder2.decode(""), deviceId);
            infoJson = info.toString();
        } catch (Exception unused) {
            AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
            infoJson = null;
        }
        if (infoJson != null) {
            // The serialized JSON is encrypted and a fixed suffix is added to the ciphertext.
            return CipherHelper.encrypt(infoJson, StringDecoder2.decode("")) + StringDecoder2.decode("");
        }
        return null;
    }

    /**
     * The fast path reads the field without locking; the slow path locks on the class object, so
     * all instances share one lock, and checks again before it builds.
     */
    public final String getSignature(DeviceInfo deviceInfo) {
        String cached = this.signature;
        if (cached != null) {
            return cached;
        }
        synchronized (DeviceInfoProvider.class) {
            String current = this.signature;
            if (current != null) {
                return current;
            }
            String buildSignedInfo = buildSignedInfo(deviceInfo);
            this.signature = buildSignedInfo;
            return buildSignedInfo;
        }
    }
}
