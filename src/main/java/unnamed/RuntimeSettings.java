package unnamed;

/** Whether the event framework runs its periodic extra event: when its settings are there. */
public final class RuntimeSettings {
    private static final RuntimeSettings INSTANCE = new RuntimeSettings();

    private RuntimeSettings() {
    }

    public static RuntimeSettings getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        ActivityRegistry registry = ActivityRegistry.getInstance();
        if (registry == null) {
            return false;
        }
        PreferenceStore2 settings = registry.getUiBuilder().getAccountInfo();
        return settings != null && settings.isEnabled();
    }
}
