package unnamed;

import com.tencent.mmkv.MMKV;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app-wide cash-mode switch: when on, amounts show as dollars and redeeming pays out automatically
 * (auto pay). It starts from the remote flag (JsonFlagReader), the debug menu may flip it (setValue + save:
 * then the saved value holds), and every screen that shows it registers a DialogCallbacks and is told on
 * each change. Its callers name the one object and the one switch in many ways.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();
    public static final AppConfig instance = INSTANCE;
    public static final AppConfig Companion = INSTANCE;
    public static final AppConfig settings = INSTANCE;
    public static final AppConfig registry = INSTANCE;
    public static final AppConfig config = INSTANCE;
    public static final AppConfig flags = INSTANCE;
    public static final AppConfig flagReader = INSTANCE;
    public static final AppConfig jsonFlagReader = INSTANCE;

    private static final String STORE_ID = "app_config";
    private static final String KEY_VALUE = "value";

    private final CopyOnWriteArrayList<DialogCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private Boolean value;

    private AppConfig() {
    }

    private static MMKV store() {
        return MMKV.mmkvWithID(STORE_ID);
    }

    public final synchronized boolean getValue() {
        if (value == null) {
            MMKV store = store();
            value = store.containsKey(KEY_VALUE) ? store.decodeBool(KEY_VALUE, false) : JsonFlagReader.INSTANCE.isEnabled();
        }
        return value;
    }

    public final void setValue(boolean newValue) {
        boolean changed;
        synchronized (this) {
            changed = getValue() != newValue;
            value = newValue;
        }
        if (changed) {
            notifyCallbacks(newValue);
        }
    }

    /** Keeps the current value: from now on it, not the remote flag, is the switch. */
    public final void save() {
        store().encode(KEY_VALUE, getValue());
    }

    /** Reads the remote flag again (unless a saved value holds) and tells the callbacks when it changed. */
    public final void refresh() {
        if (!store().containsKey(KEY_VALUE)) {
            setValue(JsonFlagReader.INSTANCE.isEnabled());
        } else {
            notifyCallbacks(getValue());
        }
    }

    private void notifyCallbacks(boolean state) {
        for (DialogCallbacks callback : callbacks) {
            callback.onStateChanged(state);
        }
    }

    /** The token variant (not cash mode): ResidentNotification then shows its token texts and icon. */
    public static boolean isVariantA() {
        return !INSTANCE.getValue();
    }

    public final boolean getSignedFlag() {
        return getValue();
    }

    public final boolean isEnabled() {
        return getValue();
    }

    public final boolean isDollarMode() {
        return getValue();
    }

    public final boolean isUseDollar() {
        return getValue();
    }

    public final boolean isDollarReward() {
        return getValue();
    }

    public final boolean isCashMode() {
        return getValue();
    }

    public final boolean isFeatureOn() {
        return getValue();
    }

    public final boolean isAutoPay() {
        return getValue();
    }

    public final boolean isAutoPayEnabled() {
        return getValue();
    }

    public final boolean isRandomAccess() {
        return getValue();
    }

    public final boolean isNewUser() {
        return getValue();
    }

    public final boolean getUpdateTitleFlag() {
        return getValue();
    }

    public final void addCallback(DialogCallbacks callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public final void removeCallback(DialogCallbacks callback) {
        callbacks.remove(callback);
    }

    public final void addListener(DialogCallbacks callback) {
        addCallback(callback);
    }

    public final void removeListener(DialogCallbacks callback) {
        removeCallback(callback);
    }

    public final void register(DialogCallbacks callback) {
        addCallback(callback);
    }

    public final void unregister(DialogCallbacks callback) {
        removeCallback(callback);
    }

    public final void registerDialog(DialogCallbacks callback) {
        addCallback(callback);
    }

    public final void unregisterDialog(DialogCallbacks callback) {
        removeCallback(callback);
    }

    public final void onOpened(DialogCallbacks callback) {
        addCallback(callback);
    }

    public final void onClosed(DialogCallbacks callback) {
        removeCallback(callback);
    }
}
