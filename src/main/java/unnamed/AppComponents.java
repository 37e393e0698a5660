/*
 * Acts as a lazily built registry of app-wide helpers. Each getter creates its component on the
 * first call, caches it in a field and returns that same instance afterwards. Most constructors
 * receive this object, so components can reach one another through it. Only the MMKV store is
 * opened up front, in the constructor. The permission-gated members behave differently: isDebug
 * returns true or throws, and getLogger can return null.
 */
package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class AppComponents implements AppComponents2 {
    Context appContext;
    ActivityFilter networkHelper;
    EventDispatcher resourceHelper;
    ItemVisibilityFilter syncHelper;
    PeriodicTaskScheduler permissionHelper;
    LazyConfigWrapper cacheHelper;
    AppInfoParams listenerHelper;
    SlotStore dataHelper;
    PreferenceStore3 storageHelper;
    UploadBatchPolicy uploadPolicy;
    MMKV kvStore;
    FeatureFlags analyticsHelper;
    Cancellable configHelper;

    public AppComponents(Context context) {
        // Keeping the application context instead of the passed one means helpers built later
        // never hold on to a caller's Activity or Service.
        appContext = context.getApplicationContext();
        // Opens a named MMKV instance with mode 0 eagerly, rather than lazily like the other
        // components, so getKvStore just returns the field.
        kvStore = MMKV.mmkvWithID(StringDecoder.decode(StringDecoder2.decode("")), 0);
    }

    @Override
    public SlotStore getDataSource() {
        if (this.dataHelper == null) {
            this.dataHelper = new SlotPreferences(this);
        }
        return this.dataHelper;
    }

    @Override
    public boolean isDebug() {
        // Callers never see false: a passing permission check yields true, and a failing one
        // throws a RuntimeException.
        if (PermissionChecker.hasPermission(appContext, StringDecoder.decode(StringDecoder2.decode("")))) {
            return true;
        }
        throw new RuntimeException(StringDecoder.decode(StringDecoder2.decode("")));
    }

    @Override
    public LazyConfigWrapper getAccountInfo() {
        if (this.cacheHelper == null) {
            this.cacheHelper = new LazyConfigWrapper(this);
        }
        return this.cacheHelper;
    }

    private static int defaultVersion() {
        return 1;
    }

    @Override
    public EventDispatcher getNetworkClient() {
        if (this.resourceHelper == null) {
            this.resourceHelper = new EventDispatcher(this);
        }
        return this.resourceHelper;
    }

    @Override
    public Cancellable getUiBuilder() {
        if (this.configHelper == null) {
            this.configHelper = new BackoffTimer();
        }
        return this.configHelper;
    }

    @Override
    public ItemMapper getTaskRunner() {
        if (this.syncHelper == null) {
            this.syncHelper = new ItemVisibilityFilter();
        }
        return this.syncHelper;
    }

    @Override
    public PreferenceStore3 getPreferences() {
        if (this.storageHelper == null) {
            this.storageHelper = new StorageHelperImpl(this);
        }
        return this.storageHelper;
    }

    @Override
    public PeriodicTaskScheduler getLogger() {
        // A null result is not cached. When isAllowed fails, the next call checks again and may
        // create the scheduler at that point.
        PeriodicTaskScheduler periodicTaskScheduler = this.permissionHelper;
        if (periodicTaskScheduler != null) {
            return periodicTaskScheduler;
        }
        if (PeriodicTaskScheduler.isAllowed(getContext())) {
            this.permissionHelper = new PeriodicTaskScheduler(this);
            return this.permissionHelper;
        }
        return null;
    }

    @Override
    public ActivityFilter getConfig() {
        defaultVersion();
        if (this.networkHelper == null) {
            // Unlike most helpers here, the registry receives only the application context, not
            // this object.
            this.networkHelper = new LauncherActivityRegistry(this.appContext);
        }
        return this.networkHelper;
    }

    @Override
    public AppInfoParams getSessionStore() {
        defaultVersion();
        if (this.listenerHelper == null) {
            this.listenerHelper = new AppInfoParams(this);
        }
        return this.listenerHelper;
    }

    @Override
    public Context getContext() {
        return this.appContext;
    }

    @Override
    public FeatureFlags getFeatureFlags() {
        FeatureFlags featureFlags = this.analyticsHelper;
        if (featureFlags == null) {
            // FeatureFlags is built with no reference to this registry.
            this.analyticsHelper = new FeatureFlags();
        }
        return this.analyticsHelper;
    }

    @Override
    public UploadBatchPolicy getUploadPolicy() {
        if (this.uploadPolicy == null) {
            this.uploadPolicy = new BatchSettings(this);
        }
        return this.uploadPolicy;
    }

    @Override
    public MMKV getKvStore() {
        return this.kvStore;
    }
}
