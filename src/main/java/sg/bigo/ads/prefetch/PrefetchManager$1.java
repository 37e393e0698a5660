/*
 * Forwards Custom Tabs navigation events to a NavigationListener captured together with the
 * PrefetchManager that created this callback, logging each event with a label chosen by its code.
 * When the tab is hidden it also clears the navigationUrl held on that manager's shared
 * connection.
 */
package sg.bigo.ads.prefetch;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.browser.info.ConnectionHolder;

import unnamed.StringDecoder2;

final class PrefetchManager$1 extends CustomTabsCallback {
    final PrefetchManager val$manager;
    final ConnectionHolder.TabsListener.NavigationListener val$listener;

    PrefetchManager$1(PrefetchManager prefetchManager, ConnectionHolder.TabsListener.NavigationListener navigationListener) {
        this.val$manager = prefetchManager;
        this.val$listener = navigationListener;
    }

    @Override // androidx.browser.customtabs.CustomTabsCallback
    public final void onNavigationEvent(int i, Bundle bundle) {
        String str;
        super.onNavigationEvent(i, bundle);
        // With no listener nothing is logged or forwarded; only the superclass call above runs.
        if (this.val$listener != null) {
            // Codes 1 to 6 each pick their own label and any other code takes a shared fallback;
            // the label is used only in the log line below.
            if (i == 1) {
                str = StringDecoder2.decode("");
            } else if (i == 2) {
                str = StringDecoder2.decode("");
            } else if (i == 3) {
                str = StringDecoder2.decode("");
            } else if (i == 4) {
                str = StringDecoder2.decode("");
            } else if (i == 5) {
                str = StringDecoder2.decode("");
            } else if (i != 6) {
                str = StringDecoder2.decode("");
            } else {
                str = StringDecoder2.decode("");
            }
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + str);
            // Only codes 1 to 6 reach the listener, for example 5 calls onTabShown and 3 calls
            // onNavigationAborted; any other code is logged but not forwarded.
            if (i == 5) {
                this.val$listener.onTabShown();
            } else if (i == 1) {
                this.val$listener.onNavigationStarted();
            } else if (i == 3) {
                this.val$listener.onNavigationAborted();
            } else if (i == 4) {
                this.val$listener.onNavigationFailed();
            } else if (i == 2) {
                this.val$listener.onNavigationFinished();
            } else if (i == 6) {
                this.val$listener.onTabHidden();
                // Runs only after onTabHidden, so the stored URL on the shared connection is reset
                // once the tab goes away.
                this.val$manager.connection.navigationUrl = null;
            }
        }
    }
}
