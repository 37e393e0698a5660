/*
 * Implements PreferenceStore2 by forwarding each call to one ConfigDelegate, which is built from
 * the stored AppComponents2 on first use.
 */
package unnamed;

public class LazyConfigWrapper implements PreferenceStore2 {
    private ConfigDelegate lazyChecker;
    private AppComponents2 components;

    /**
     * The components are only stored here, and nothing reads them until getDelegate first runs.
     */
    public LazyConfigWrapper(AppComponents2 appComponents) {
        this.components = appComponents;
    }

    private static int getVersion() {
        return 1;
    }

    public ConfigDelegate getDelegate() {
        getVersion();
        // The delegate is built only when first needed and is kept in lazyChecker, so all four
        // overrides share the same delegate instance.
        if (this.lazyChecker == null) {
            this.lazyChecker = new ConfigDelegate(this.components);
        }

        return this.lazyChecker;
    }

    @Override
    public boolean isEnabled() {
        return this.getDelegate().isEnabled();
    }

    @Override
    public int getInt(String key, int defValue) {
        return this.getDelegate().getInt(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        return this.getDelegate().getString(key, defValue);
    }

    @Override
    public String getAppId() {
        return this.getDelegate().getAppId();
    }
}
