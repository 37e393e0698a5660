/*
 * Singleton that binds to a Custom Tabs service and warms up queued URLs one at a time through
 * mayLaunchUrl. bind resolves a compatible browser and starts the service connection, and the
 * ConnectionHolder reports back through onServiceConnected, which marks the manager connected and
 * starts the pump. prefetchNext takes the oldest pending URL and prefetches it on a dispatcher
 * task unless that URL was tried within the last five minutes. It then schedules itself again 200
 * ms later until the queue empties or the connection drops. The running, binding and connected
 * flags keep these steps from overlapping.
 */
package sg.bigo.ads.prefetch;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.core.report2.AdEventReporter;
import sg.bigo.ads.browser.info.BrowserInfo;
import sg.bigo.ads.browser.info.ConnectionCallback;
import sg.bigo.ads.browser.info.ConnectionHolder;

import unnamed.StringDecoder2;

public final class PrefetchManager implements ConnectionHolder.TabsListener {
    /**
     * Created eagerly; the constructor is package-private, so callers outside the package go
     * through getInstance.
     */
    private static final PrefetchManager INSTANCE = new PrefetchManager();
    final ConnectionHolder connection = new ConnectionHolder();
    /**
     * 300000 ms is five minutes, the window within which the same URL is not prefetched again.
     */
    private final int cacheWindowMs = 300000;
    private final int pumpDelayMs = 200;
    /**
     * Insertion order makes URLs come out oldest first, and adding a URL already queued leaves a
     * single entry.
     */
    final Set<String> pendingUrls = new LinkedHashSet<>();
    /**
     * Maps each URL to the elapsedRealtime of its last prefetch attempt.
     */
    private final HashMap<String, Long> lastPrefetchTimes = new HashMap<>();
    /**
     * Counts failed bind calls; the fourth failure turns enabled off.
     */
    private int failureCount = 0;
    private boolean binding = false;
    private boolean connected = false;
    private boolean enabled = true;
    private boolean running = false;

    PrefetchManager() {
    }

    public static PrefetchManager getInstance() {
        return INSTANCE;
    }

    @MainThread
    private void prefetchNext() {
        // Clearing running here lets startPrefetch restart the pump after a later reconnect.
        if (!this.connected) {
            this.running = false;
            return;
        }
        // Logged only when a new run starts, not on every step of an active run.
        if (!this.running) {
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
        }
        String url = null;
        // If iteration throws, url stays null and the emptiness check below returns without
        // scheduling another step.
        try {
            Iterator<String> it = this.pendingUrls.iterator();
            if (!it.hasNext()) {
                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                this.running = false;
                return;
            }
            // Set before the URL is taken so that startPrefetch does not start a second pump while
            // this chain is active.
            this.running = true;
            url = it.next();
            this.pendingUrls.remove(url);
        } catch (Exception ignored) {
        }
        final String url2 = url;
        if (TextUtils.isEmpty(url2)) {
            return;
        }
        TaskDispatcher.post(1, new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                Long l = (Long) PrefetchManager.this.lastPrefetchTimes.get(url2);
                // Example: an attempt at elapsedRealtime 1,000,000 means the same URL is skipped
                // until the clock passes 1,300,000.
                if (l == null || SystemClock.elapsedRealtime() - l.longValue() > 300000) {
                    Uri uri = Uri.parse(url2);
                    ConnectionHolder holder = PrefetchManager.this.connection;
                    boolean mayLaunchUrl;
                    CustomTabsSession session;
                    // Without a bound client or a session, the attempt counts as failed and is
                    // reported below.
                    if (holder.client != null && (session = holder.getSession()) != null) {
                        mayLaunchUrl = session.mayLaunchUrl(uri, null, null);
                    } else {
                        mayLaunchUrl = false;
                    }
                    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + mayLaunchUrl + StringDecoder2.decode("") + url2);
                    if (!mayLaunchUrl) {
                        // Failed attempts are reported as code event 3002 with detail 10115 and
                        // the URL.
                        AdEventReporter.reportCodeEvent(3002, 10115, String.valueOf(url2));
                    }
                    // Recorded whether or not mayLaunchUrl succeeded, so a failed URL also waits
                    // out the full window.
                    PrefetchManager.this.lastPrefetchTimes.put(url2, Long.valueOf(SystemClock.elapsedRealtime()));
                } else {
                    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + url2);
                }
                // Continue with the next queued URL shortly afterwards
                TaskDispatcher.postDelayed(2, new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        // Re-entering prefetchNext re-checks connected, so the chain stops after a
                        // disconnect.
                        PrefetchManager.this.prefetchNext();
                    }
                }, 200L);
            }
        });
    }

    /**
     * Returns true when already connected or a bind is in progress; returns false when disabled or
     * when no compatible browser is bound.
     */
    public final boolean bind(Context context) {
        boolean z;
        if (!this.enabled) {
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return false;
        } else if (this.connected) {
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return true;
        } else if (this.binding) {
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return true;
        } else {
            // Set before binding so repeated calls return early instead of binding twice.
            this.binding = true;
            ConnectionHolder connectionHolder = this.connection;
            connectionHolder.listener = this;
            // An existing client counts as success without binding again; binding stays true until
            // onServiceConnected clears it.
            if (connectionHolder.client == null) {
                BrowserInfo.Result result = BrowserInfo.resolve(context);
                if (result == null || !result.compatible) {
                    z = false;
                } else {
                    ConnectionCallback callback = new ConnectionCallback(connectionHolder);
                    connectionHolder.callback = callback;
                    z = CustomTabsClient.bindCustomTabsService(context, result.packageName, callback);
                }
            } else {
                z = true;
            }
            if (!z) {
                this.binding = false;
                int i = this.failureCount;
                this.failureCount = i + 1;
                // Post-increment compares the old count: failures one to three leave enabled on,
                // and the fourth sees i equal to 3 and disables further binds.
                if (i >= 3) {
                    this.enabled = false;
                }
            }
            return z;
        }
    }

    @MainThread
    final void startPrefetch() {
        // Avoids a second pump when a prefetch chain is already scheduled.
        if (!this.running) {
            prefetchNext();
        }
    }

    @Override // sg.bigo.ads.browser.info.ConnectionHolder.TabsListener
    public final void onServiceConnected() {
        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
        // Must be set before startPrefetch, otherwise prefetchNext would stop immediately.
        this.connected = true;
        this.binding = false;
        startPrefetch();
    }

    @Override // sg.bigo.ads.browser.info.ConnectionHolder.TabsListener
    public final void onServiceDisconnected() {
        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
        // Queued URLs stay in pendingUrls; the next prefetchNext step sees connected false and
        // clears running.
        this.connected = false;
        this.binding = false;
    }
}
