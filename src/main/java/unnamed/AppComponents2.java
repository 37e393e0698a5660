/*
 * Declares accessors for application-wide services, including an MMKV key-value store, the Android
 * Context, preference stores, schedulers and feature flags, plus a debug switch. Implementers
 * decide how each instance is created and shared.
 */
package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * Gives access to application-wide services.
 */
public interface AppComponents2 {
    MMKV getKvStore();

    Context getContext();

    ItemMapper getTaskRunner();

    SlotStore getDataSource();

    EventDispatcher getNetworkClient();

    PreferenceStore3 getPreferences();

    PreferenceStore2 getAccountInfo();

    OfferInfo getSessionStore();

    PeriodicTaskScheduler getLogger();

    UploadBatchPolicy getUploadPolicy();

    Cancellable getUiBuilder();

    ActivityFilter getConfig();

    FeatureFlags getFeatureFlags();

    boolean isDebug();
}
