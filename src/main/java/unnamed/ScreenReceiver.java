/*
 * Receives three system broadcasts and updates a ScreenStateMonitor's lock flag from them. The
 * first action marks the screen locked, and the second marks it unlocked. The third marks it
 * unlocked only when the keyguard no longer restricts input. Each branch changes the flag only
 * when it differs from the current value. Clients and the monitor's listener are notified only
 * while the monitor is registered.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenReceiver extends BroadcastReceiver {

    final ScreenStateMonitor monitor;

    ScreenReceiver(ScreenStateMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent is ignored.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();

        if (Strings2.decode("").equals(action)) {
            // Checking the current flag first means a repeated broadcast of the same state does
            // not notify anyone twice.
            if (monitor.screenLocked != true) {
                monitor.screenLocked = true;
                // When the monitor is not registered, the flag is still updated, so isScreenOn
                // stays correct even though nobody is told.
                if (monitor.registered) {
                    monitor.notifyClients();
                    if (monitor.listener != null) {
                        monitor.listener.onScreenStateChanged(monitor.isScreenOn());
                    }
                }
            }
        } else if (Strings2.decode("").equals(action)) {
            if (monitor.screenLocked != false) {
                monitor.screenLocked = false;
                if (monitor.registered) {
                    monitor.notifyClients();
                    if (monitor.listener != null) {
                        monitor.listener.onScreenStateChanged(monitor.isScreenOn());
                    }
                }
            }
        } else if (Strings2.decode("").equals(action)) {
            KeyguardManager km = (KeyguardManager) context.getSystemService(Strings2.decode(""));
            // If the service is missing or the keyguard still restricts input, the flag is left as
            // it is, so the screen stays reported as locked.
            if (km != null && !km.inKeyguardRestrictedInputMode()) {
                if (monitor.screenLocked != false) {
                    monitor.screenLocked = false;
                    if (monitor.registered) {
                        monitor.notifyClients();
                        if (monitor.listener != null) {
                            monitor.listener.onScreenStateChanged(monitor.isScreenOn());
                        }
                    }
                }
            }
        }
    }
}
