package sg.bigo.ads.browser.info;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;

/** The connection to the browser's Custom Tabs service and its session. */
public final class ConnectionHolder {
    /** Hears the Custom Tabs service come and go. */
    public interface TabsListener {
        void onServiceConnected();

        void onServiceDisconnected();

        /** Hears what a Custom Tab shows. */
        interface NavigationListener {
            void onTabShown();

            void onTabHidden();

            void onNavigationStarted();

            void onNavigationFinished();

            void onNavigationAborted();

            void onNavigationFailed();
        }
    }

    public CustomTabsClient client;
    public ConnectionCallback callback;
    public TabsListener listener;
    public String navigationUrl;
    private CustomTabsSession session;

    /** The session of the connected service, made on first use. */
    public synchronized CustomTabsSession getSession() {
        if (session == null && client != null) {
            session = client.newSession(null);
        }
        return session;
    }

    synchronized void onConnected(CustomTabsClient connected) {
        client = connected;
        session = null;
        try {
            connected.warmup(0L);
        } catch (Exception ignored) {
        }
        if (listener != null) {
            listener.onServiceConnected();
        }
    }

    synchronized void onDisconnected() {
        client = null;
        session = null;
        if (listener != null) {
            listener.onServiceDisconnected();
        }
    }
}
