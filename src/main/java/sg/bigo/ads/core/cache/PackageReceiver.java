/*
 * Listens for package broadcasts whose action names come from a ReportConfig and forwards install,
 * removal and update events, with timestamps, to registered PackageListener objects. register
 * creates and registers one shared receiver on its first call and adds a listener on every call.
 * onReceive moves each intent to the dispatcher, where handleIntent matches the action against the
 * config fields. When the permission checked with config.url is missing, a removed package is held
 * in pendingPackages for DELAY_MS so that a following host-action broadcast for it is ignored.
 */
package sg.bigo.ads.core.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.PackageUtils;
import sg.bigo.ads.common.utils.StringUtils;

import unnamed.StringDecoder2;

public final class PackageReceiver extends BroadcastReceiver {
    private static volatile PackageReceiver instance;
    private static final long DELAY_MS = TimeUnit.SECONDS.toMillis(3);
    /**
     * Overwritten by every register call while the filter is built only on the first, so a later
     * config changes matching in handleIntent but not which actions are received.
     */
    private static ReportConfig config;
    private final List<PackageListener> listeners;
    /**
     * Packages removed recently without the permission; PendingRemoval takes each one out again
     * after DELAY_MS.
     */
    private final Set<String> pendingPackages;

    public PackageReceiver() {
        ArrayList listeners = new ArrayList();
        this.listeners = listeners;
        this.pendingPackages = new HashSet();
    }

    private void notifyInstalled(@NonNull Context ctx, @NonNull String packageName) {
        // A zero install time becomes now, and a zero last-update time then always stops the event
        // because installTime is nonzero by that point. Example: install 1000 with update 1000 or
        // 5000 notifies with 1000, while install 1000 with update 0 returns.
        long installTime = PackageUtils.getInstallTime(ctx, packageName);
        long lastUpdateTime = PackageUtils.getLastUpdateTime(ctx, packageName);
        if (installTime == 0) {
            installTime = System.currentTimeMillis();
        }
        AdLogger.print(0, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(packageName).append(StringDecoder2.decode("")).append(installTime).append(StringDecoder2.decode("")).append(lastUpdateTime).toString());
        if (installTime != lastUpdateTime) {
            if (lastUpdateTime == 0) {
                return;
            }
        }
        synchronized (this.listeners) {
            for (PackageListener packageListener : this.listeners) {
                if (packageListener != null) {
                    packageListener.onInstalled(packageName, installTime);
                }
            }
        }
    }

    private void notifyRemoved(@NonNull String packageName) {
        // The removal time comes from the clock, not from PackageUtils.
        long timestamp = System.currentTimeMillis();
        synchronized (this.listeners) {
            for (PackageListener listener : listeners) {
                if (listener != null) {
                    listener.onRemoved(packageName, timestamp);
                }
            }
        }
    }

    private void notifyReplaced(@NonNull Context ctx, @NonNull String packageName) {
        long installTime = PackageUtils.getInstallTime(ctx, packageName);
        long lastUpdateTime = PackageUtils.getLastUpdateTime(ctx, packageName);
        // Both times fall back to now, so listeners always receive nonzero values.
        if (installTime == 0) {
            installTime = System.currentTimeMillis();
        }
        if (lastUpdateTime == 0) {
            lastUpdateTime = System.currentTimeMillis();
        }
        AdLogger.print(0, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(packageName).append(StringDecoder2.decode("")).append(installTime).append(StringDecoder2.decode("")).append(lastUpdateTime).toString());
        synchronized (listeners) {
            for (PackageListener listener : listeners) {
                if (listener != null) {
                    listener.onUpdated(packageName, installTime, lastUpdateTime);
                }
            }
        }
    }

    public static synchronized void register(Context context, @Nullable PackageListener listener, ReportConfig reportConfig) {
        config = reportConfig;
        // Only the first call builds the filter and registers the receiver; later calls just add
        // their listener, and a null listener is skipped by the notify loops.
        if (instance == null) {
            instance = new PackageReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // With the permission granted, path is added as the install action, otherwise host;
            // scheme and query are added either way, and empty fields are left out.
            boolean has = PackageUtils.isPermissionGranted(context, reportConfig.url);
            if (has) {
                if (!StringUtils.isEmpty(reportConfig.path)) {
                    intentFilter.addAction(reportConfig.path);
                }
            } else if (!StringUtils.isEmpty(reportConfig.host)) {
                intentFilter.addAction(reportConfig.host);
            }
            if (!StringUtils.isEmpty(reportConfig.scheme)) {
                intentFilter.addAction(reportConfig.scheme);
            }
            if (!StringUtils.isEmpty(reportConfig.query)) {
                intentFilter.addAction(reportConfig.query);
            }
            // An Android filter with a data scheme matches only intents whose data uses that
            // scheme.
            intentFilter.addDataScheme(StringDecoder2.decode(""));
            // No method in this class unregisters the receiver.
            context.registerReceiver(instance, intentFilter);
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
        }
        synchronized (instance.listeners) {
            instance.listeners.add(listener);
        }
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Intents without an action are dropped; the rest are handled later on the dispatcher
        // rather than during the broadcast call.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("").concat(String.valueOf(intent)));
        TaskDispatcher.post(3, new Runnable() {
            @Override
            public final void run() {
                handleIntent(context, intent);
            }
        });
    }

    private void handleIntent(Context ctx, Intent intent) {
        String action = intent.getAction();
        // The package name is the data string with its prefix removed by replaceFirst; an empty
        // result ends handling.
        String packageName = intent.getDataString().replaceFirst(StringDecoder2.decode(""), "");
        if (StringUtils.isEmpty(packageName)) {
            return;
        }
        // When this extra is set, the host, path and scheme branches drop the broadcast; query
        // broadcasts are reported regardless.
        boolean replacing = intent.getBooleanExtra(StringDecoder2.decode(""), false);
        AdLogger.print(0, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(packageName).append(StringDecoder2.decode("")).append(replacing).append(StringDecoder2.decode("")).append(action).toString());
        if (action.equals(config.host)) {
            // Packages removed within the last DELAY_MS are ignored here
            if (this.pendingPackages.contains(packageName)) {
                AdLogger.log(0, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(packageName).append(StringDecoder2.decode("")).toString());
                return;
            } else if (replacing) {
                return;
            } else {
                notifyInstalled(ctx, packageName);
                return;
            }
        }
        // Unlike the host branch, this one does not consult pendingPackages.
        if (action.equals(config.path)) {
            if (replacing) {
                return;
            }
            notifyInstalled(ctx, packageName);
            return;
        }
        if (action.equals(config.scheme)) {
            if (!replacing) {
                // A removal is remembered only when the permission is missing, but the listeners
                // are told of it in both cases.
                if (!PackageUtils.isPermissionGranted(ctx, config.url)) {
                    pendingPackages.add(packageName);
                    // After DELAY_MS the name is dropped, and host broadcasts for that package are
                    // handled again.
                    TaskDispatcher.postDelayed(3, new PendingRemoval(pendingPackages, packageName), DELAY_MS);
                }
                notifyRemoved(packageName);
            }
        } else if (action.equals(config.query)) {
            notifyReplaced(ctx, packageName);
        }
    }

    /**
     * onInstalled gets the install time, onUpdated the install and last-update times, and
     * onRemoved the clock time when handling ran.
     */
    public interface PackageListener {
        void onInstalled(String str, long j10);

        void onUpdated(String str, long j10, long j11);

        void onRemoved(String str, long j10);
    }

    /**
     * Holds the receiver's own set rather than a copy, so run removes the name from
     * pendingPackages itself.
     */
    static final class PendingRemoval implements Runnable {
        @NonNull
        private final Set<String> pending;
        @NonNull
        private final String packageName;

        private PendingRemoval(@NonNull Set<String> pending, @NonNull String str) {
            this.pending = pending;
            this.packageName = str;
        }

        @Override
        public final void run() {
            this.pending.remove(this.packageName);
        }
    }
}
