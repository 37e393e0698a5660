/*
 * Describes one ad slot's settings as the SDK config sent them, and adds default methods that
 * derive further values from them. Many defaults are alternative names for the same raw setting.
 * The app and device values come from the process-wide Option2 held in AdSdkConfig.config, so they
 * depend on the SDK having started.
 */
package sg.bigo.ads.api.model;

import java.util.Locale;

import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.utils.CommonInit;

/** The settings of one ad slot (placement) as the SDK config sent them. */
public interface AdRequestInfo {
    String getSessionId();

    int getAdType();

    int getLoadTimeout();

    int getEcpmFloor();

    int getDelayMillis();

    int getCacheDuration();

    boolean isEnabled();

    boolean isPreload();

    boolean isSkippable();

    int getMaxCount();

    String getPlacementId();

    boolean isStrictValidation();

    String getMarkup();

    String getPayload();

    String getReportUrl();

    AdParams getParams();

    int getStatus();

    boolean isStatusActive();

    boolean isModeEnabled();

    boolean isCloseable();

    int getFormat();

    boolean isFormatThree();

    AdExtras getExtras();

    // Worked out from the settings above and from the device facts.

    default String getSlotId() {
        return getPlacementId();
    }

    default String getSlotKey() {
        return getPlacementId();
    }

    default int getSlotType() {
        return getFormat();
    }

    default int getAdFormat() {
        return getFormat();
    }

    default int getLayoutType() {
        return getFormat();
    }

    default boolean isBannerVideoEnabled() {
        return isModeEnabled();
    }

    default boolean isInterstitialVideoEnabled() {
        return isModeEnabled();
    }

    default int getTimeoutSeconds() {
        return getLoadTimeout();
    }

    default String getStrategyId() {
        return getPayload();
    }

    default String getConfigId() {
        return getSessionId();
    }

    /**
     * The priority is the eCPM floor value itself, so a higher floor sorts as a higher priority.
     */
    default int getPriority() {
        return getEcpmFloor();
    }

    /**
     * Gives 1 for a preloaded slot and 0 otherwise; getLoadType and getRequestMode return the same
     * number.
     */
    default int getLoadMode() {
        return isPreload() ? 1 : 0;
    }

    default int getLoadType() {
        return getLoadMode();
    }

    default int getRequestMode() {
        return getLoadMode();
    }

    default int getRequestCount() {
        return getMaxCount();
    }

    default AdParams getNetworkConfig() {
        return getParams();
    }

    /**
     * Reads the volatile static set at SDK start, so each call sees the latest value; it stays
     * null before that.
     */
    default Option2 device() {
        return AdSdkConfig.config;
    }

    /**
     * Before the SDK starts, these app facts come back null and getPlatform comes back 0, instead
     * of throwing.
     */
    default String getAppId() {
        return device() == null ? null : device().getAppId();
    }

    default String getAppName() {
        return device() == null ? null : device().getAppName();
    }

    default String getPackageName() {
        return device() == null ? null : device().getPackageName();
    }

    default int getPlatform() {
        return device() == null ? 0 : device().getPlatform();
    }

    default String getAbFlags() {
        return device() == null ? null : device().getAbFlags();
    }

    /**
     * Uses the default Locale's string form at call time, for example "en_US".
     */
    default String getLocale() {
        return Locale.getDefault().toString();
    }

    default boolean isDebug() {
        return CommonInit.isDebugEnabled();
    }
}
