/*
 * Forwards the Custom Tabs service's connect and disconnect callbacks to a ConnectionHolder. The
 * holder keeps the client and session and tells its listener.
 */
package sg.bigo.ads.browser.info;

import android.content.ComponentName;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

/** Binds the Custom Tabs service to its {@link ConnectionHolder}. */
public final class ConnectionCallback extends CustomTabsServiceConnection {
    private final ConnectionHolder holder;

    public ConnectionCallback(ConnectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCustomTabsServiceConnected(@NonNull ComponentName name, @NonNull CustomTabsClient client) {
        // The holder stores the new client and clears any old session, so the next getSession
        // builds one on the new client.
        holder.onConnected(client);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The holder drops both client and session, so getSession returns null until the service
        // connects again.
        holder.onDisconnected();
    }
}
