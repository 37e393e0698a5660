/*
 * Process-wide holder of the screen lock state. register attaches a ScreenReceiver for three
 * actions, marks the monitor registered and sends out the current state at once. notifyClients
 * sends that state to the web view of every active animation in CallbackRegistry whose web view is
 * still referenced. ScreenReceiver calls notifyClients again whenever the flag changes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.Collections;

/**
 * 屏幕状态监听器
 */
public final class ScreenStateMonitor {

    public interface Listener2 {
        void onScreenStateChanged(boolean isScreenOn);
    }

    @SuppressLint("StaticFieldLeak")
    private static ScreenStateMonitor INSTANCE = new ScreenStateMonitor();

    public static ScreenStateMonitor getInstance() {
        return INSTANCE;
    }

    public Context context;
    public BroadcastReceiver receiver;
    public boolean registered;
    public boolean screenLocked; // 屏幕是否锁定
    public Listener2 listener;

    private ScreenStateMonitor() {
        // 默认屏幕是亮的
        screenLocked = false;
    }

    public final boolean isScreenOn() {
        return !screenLocked; // 屏幕没锁定 = 屏幕是亮的
    }

    /***
     * 注册屏幕状态监听
     */
    public final void register() {
        // context is public and never set in this class, so it must be assigned before register,
        // or registerReceiver throws NullPointerException. Each call to register creates and
        // registers another receiver.
        receiver = new ScreenReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Strings2.decode(""));
        filter.addAction(Strings2.decode(""));
        filter.addAction(Strings2.decode(""));
        context.registerReceiver(receiver, filter);
        registered = true;
        notifyClients();
    }

    final void notifyClients() {
        boolean var2 = !screenLocked; // 屏幕没锁定 = 屏幕是亮的

        // Goes through a read-only view of the registry's listeners. Entries whose web view has
        // been garbage collected are skipped.
        for (ActiveAnimation item : Collections.unmodifiableCollection(CallbackRegistry.getInstance().listeners)) {
            WebViewBridge ad = item.bridge;

            if (ad.webViewRef.get() != null) {
                // The event value is chosen from the screen state read above.
                String var6 = Strings2.decode(var2 ? "" : "");
                SessionManager.getInstance().sendEvent(ad.getWebView(), Strings2.decode(""), var6);
            }
        }
    }
}
