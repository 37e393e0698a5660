/*
 * Resolves a source URL and opens the result in one target package, then reports how it went.
 * `run` checks connectivity, posts a loading dialog to the main thread and hands the URL to
 * `resolveUrl`. `resolveUrl` takes one of two paths. If the URL matches a recognised prefix, it
 * rewrites it and posts `launchTarget`. If it matches one of two other prefixes, it runs
 * `fetchRedirects` in the background, which records a hop and feeds each redirect's Location back
 * into `resolveUrl`. Every outcome, success included, reaches the callback's `onError` with a
 * numeric code, 1000 meaning the intent was started. That handler stamps the end time, dismisses
 * the dialog and posts `reportResult`, which queues an event. The hop list and both timestamps are
 * shared between the main and background threads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.callevex.resea.main.MainActivity;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * Follows the redirect chain of a URL and opens the final link in the target package,
 * reporting the outcome as an event.
 */
public class RedirectTracker implements Runnable {

    // region Constants
    private static final String SOURCE_TAG = StringDecoder2.decode("");

    /**
     * Used both for the installed-package check and to restrict the launch intent to that package.
     */
    private static final String TARGET_PACKAGE = StringDecoder2.decode("");

    /**
     * Compared against a lowercased copy of the input, and prepended whenever a marker URL is
     * rewritten, so every URL passed to `launchTarget` starts with it.
     */
    private static final String BASE_URL_PREFIX = StringDecoder2.decode("");

    /**
     * Unlike the base prefix, both markers are compared against the input in its original case.
     */
    private static final String REDIRECT_MARKER_A = StringDecoder2.decode("");

    private static final String REDIRECT_MARKER_B = StringDecoder2.decode("");

    /**
     * The private constructor makes this the only `RemoteConfig` instance.
     */
    public static final RemoteConfig FLAGS = new RemoteConfig();

    public static final class RemoteConfig {
        private RemoteConfig() { }

        // Enabled unless the pending config explicitly says otherwise.
        public boolean isRemoteEnabled() {
            // A null pending config leaves `enabled` true. Otherwise `optInt` defaults to 1, so a
            // missing key also means enabled, and any other value such as 0 or 2 disables it.
            JSONObject obj = FeedbackMailHelper.INSTANCE.getPendingConfig();
            boolean enabled = true;
            String msg = StringDecoder2.decode("");
            if (obj != null) {
                enabled = obj.optInt(StringDecoder2.decode(""), 1) == 1;
                // Clearing the message when a config exists means the default message is only
                // logged when no config is pending.
                msg = "";
            }
            AppLog2.debugMulti(StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode("") + enabled + " " + msg);
            return enabled;
        }

    }
    // endregion

    // region Inputs
    private final Context context;
    /**
     * Sent as the event type number and included in the debug log tag.
     */
    private final int slot;
    private final String eventName;
    private final String eventCategory;
    private final String sourceUrl;
    // endregion

    // region State
    private final AtomicBoolean firstCall = new AtomicBoolean(true);
    /**
     * Copy-on-write because hops are added on a background thread and iterated on the main thread
     * in `reportResult`.
     */
    private final CopyOnWriteArrayList<RedirectHop> hops = new CopyOnWriteArrayList<>();

    /**
     * Both stay 0 until the callback sets them, and `getElapsedMillis` clamps a negative
     * difference to 0.
     */
    private AtomicLong startTime = new AtomicLong(0L);
    private AtomicLong endTime = new AtomicLong(0L);

    /**
     * Created and dismissed only through main-thread posts; it stays null if creation failed,
     * which `dismissDialog` tolerates.
     */
    private LoadingDialog dialog;
    // endregion

    // region Interfaces
    public interface ResultCallback {

        void onStart();

        /**
         * The single completion path. Code 1000 means the target was launched; 2000 to 2007
         * identify which failure stopped resolution.
         */
        void onError(int code, Throwable throwable);

        final class ResultCallbackDefaults {
            public static void noOpOnStart(ResultCallback resultCallback) {

            }

            public static void noOpOnError(ResultCallback resultCallback, int i, Throwable th) {

            }

            /**
             * A set bit 2 in the mask drops the throwable: mask 2 turns `onError(5, t)` into
             * `onError(5, null)`. A non-null last argument throws instead.
             */
            public static void onErrorDefaults(ResultCallback resultCallback, int i, Throwable th, int i2, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException(StringDecoder2.decode(""));
                }
                if ((i2 & 2) != 0) {
                    th = null;
                }
                resultCallback.onError(i, th);
            }
        }
    }

    // endregion

    // region ctor
    public RedirectTracker(
            Context context,
            int slot,
            String eventName,
            String eventCategory,
            String sourceUrl
    ) {
        this.context = context;
        this.slot = slot;
        this.eventName = eventName;
        this.eventCategory = eventCategory;
        this.sourceUrl = sourceUrl;
    }

    // endregion

    // region Getters
    public String getEventName() {
        return eventName;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    /**
     * If `endTime` is still 0 the difference is negative and becomes 0; a start of 1000 and an end
     * of 2500 give 1500.
     */
    public long getElapsedMillis() {
        long dt = endTime.get() - startTime.get();
        return MathOps.maxLong(dt, 0L);
    }

    public int getSlot() {
        return slot;
    }

    public Context getContext() {
        return context;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    // endregion

    // region Entry
    @Override
    public void run() {
        // When offline, only a tip is shown: no dialog, no callback and no event, and `startTime`
        // stays 0.
        if (!NetworkChecker.isNetworkAvailable(context)) {
            ThreadDispatcher.postToMain(RedirectTracker::reportOffline);
            return;
        }

        // UI first
        ThreadDispatcher.postToMain(() -> createDialog(this));

        // then resolve the redirect chain
        resolveUrl(context, sourceUrl, new ResultCallback() {
            @Override
            public void onStart() {
                ResultCallback.ResultCallbackDefaults.noOpOnStart(this);
                // Set only on the first `resolveUrl` call, so the elapsed time spans every
                // redirect hop.
                startTime.set(System.currentTimeMillis());
            }

            @Override
            public void onError(int errorCode, Throwable errorDetails) {
                ResultCallback.ResultCallbackDefaults.noOpOnError(this, errorCode, errorDetails);
                // Stamped before any posting, so the elapsed time excludes the dialog and report
                // scheduling delays.
                endTime.set(System.currentTimeMillis());

                ThreadDispatcher.postToMain(() -> dismissDialog(RedirectTracker.this));

                // Fresh holders per completion; `reportResult` fills in the event value and the
                // last hop.
                final IntHolder actualEventId = new IntHolder();
                final ValueHolder<RedirectHop> lastHopRef = new ValueHolder<>();
                ThreadDispatcher.postToMain(() -> reportResult(errorCode, actualEventId, RedirectTracker.this, errorDetails, lastHopRef));
            }
        });
    }

    // endregion

    // region Helpers
    private static void reportOffline() {
        TipToaster.INSTANCE.showTip(AppHolder.COMPANION.networkTip());
    }

    private boolean isInstalled(Context ctx) {
        return PackageUpdates.isPackageInstalled(ctx, TARGET_PACKAGE);
    }

    private Intent buildIntent(Context ctx, String url) {
        Intent intent = new Intent(StringDecoder2.decode(""), Uri.parse(url));
        intent.setPackage(TARGET_PACKAGE);
        int flags;
        // An Activity context gets new-document plus no-history flags. Any other context needs
        // `NEW_TASK` to start an activity, and also gets `CLEAR_TASK`.
        if (ctx instanceof Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY;
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK;
        }
        intent.addFlags(flags);
        return intent;
    }

    /**
     * Returns null on any failure, such as a malformed URL or a non-HTTP connection failing the
     * cast; `fetchRedirects` reports null as 2004. Connect and read timeouts are 10000 ms each.
     */
    private HttpURLConnection openConnection2(Context ctx, String address) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(address);
            URLConnection raw = url.openConnection();
            if (raw == null) {
                throw new NullPointerException(StringDecoder2.decode(""));
            }
            conn = (HttpURLConnection) raw;
            conn.setRequestMethod(StringDecoder2.decode(""));
            conn.addRequestProperty(StringDecoder2.decode(""), DeviceInfoCollector.INSTANCE.getUserAgent(ctx));
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
        } catch (Throwable t) {
            t.printStackTrace();
            conn = null;
        }
        return conn;
    }

    /**
     * Tries the main activity instance first and falls back to the tracker's own context with the
     * same 30000L argument. Any further failure is swallowed and leaves `dialog` null.
     */
    private static void createDialog(RedirectTracker self) {
        try {
            if (self.dialog == null) {
                try {
                    self.dialog = LoadingDialog.LoadingDialogFactory.create(MainActivity.Companion.getInstance(), 30000L);
                } catch (Exception ignored) {
                    self.dialog = LoadingDialog.LoadingDialogFactory.create(self.context, 30000L);
                }
            }
        } catch (Throwable ignored) {
        }
    }
    // endregion

    private void resolveUrl(Context ctx, String rawUrl, ResultCallback cb) {
        // Only the first call of this tracker reaches `onStart`; recursive hop calls skip it.
        if (firstCall.get()) {
            firstCall.set(false);
            if (cb != null) cb.onStart();
        }

        ValueHolder<String> src = new ValueHolder<>();
        // Only leading whitespace is removed; trailing characters stay part of the URL.
        src.value = StringUtilsKt.trimStart(rawUrl).toString();

        // A null context or an input that is empty after trimming ends with 2000 before any prefix
        // checks.
        if (ctx == null || src.value.isEmpty()) {
            if (cb != null) cb.onError(2000, null);
            return;
        }

        String lower = src.value.toLowerCase(Locale.ROOT);
        // The base prefix is matched case-insensitively via the lowercased copy; the markers must
        // match exactly.
        boolean basePrefixOk =
                StringUtilsKt.startsWith(lower, BASE_URL_PREFIX, false, 2, null)
                        || StringUtilsKt.startsWith(src.value, REDIRECT_MARKER_A, false, 2, null)
                        || StringUtilsKt.startsWith(src.value, REDIRECT_MARKER_B, false, 2, null);

        if (!basePrefixOk) {
            String lowerHttp = src.value.toLowerCase(Locale.ROOT);
            // Input matching none of the recognised prefixes must start with one of these two
            // prefixes to be fetched; otherwise resolution ends with 2003.
            if (!StringUtilsKt.startsWith(lowerHttp, StringDecoder2.decode(""), false, 2, null) &&
                    !StringUtilsKt.startsWith(lowerHttp, StringDecoder2.decode(""), false, 2, null)) {
                if (cb != null) cb.onError(2003, null);
                return;
            }
            RedirectTracker self = this;
            // The network request runs off the calling thread; the holder carries the trimmed URL.
            ThreadDispatcher.runInBackground(() -> fetchRedirects(self, ctx, src, cb));
            return;
        }

        try {
            String lowerHttp = src.value.toLowerCase(Locale.ROOT);
            if (!StringUtilsKt.startsWith(lowerHttp, BASE_URL_PREFIX, false, 2, null)) {
                if (StringUtilsKt.startsWith(src.value, REDIRECT_MARKER_A, false, 2, null)) {
                    // Drops everything up to and including the first occurrence of the separator.
                    // If the separator is absent, `indexOf` gives -1 and the cut starts at the
                    // separator's length minus one.
                    int idx = StringUtilsKt.indexOf(src.value, StringDecoder2.decode(""), 0, false, 6, null)
                            + StringDecoder2.decode("").length();
                    src.value = src.value.substring(idx);
                } else if (StringUtilsKt.startsWith(src.value, REDIRECT_MARKER_B, false, 2, null)) {
                    int idx = StringUtilsKt.indexOf(src.value, StringDecoder2.decode(""), 0, false, 6, null)
                            + StringDecoder2.decode("").length();
                    src.value = src.value.substring(idx);
                }
                // Both marker branches end here, so a rewritten URL always gains the base prefix,
                // while one that already had it is left unchanged.
                src.value = BASE_URL_PREFIX + src.value;
            }

            RedirectTracker self = this;
            // The launch runs on the main thread. Any exception while rewriting, such as an
            // out-of-range substring, is reported as 2002.
            ThreadDispatcher.postToMain(() -> launchTarget(self, ctx, src, cb));
        } catch (Throwable t) {
            if (cb != null) cb.onError(2002, t);
        }
    }

    private void reportResult(
            int code,
            IntHolder outEvent,
            RedirectTracker self,
            Throwable err,
            ValueHolder<RedirectHop> lastHopRef
    ) {
        try {
            // The event value is 1 for success and 2 for any failure code; failures also pass the
            // original source URL to `FilterRules.openUrl`.
            if (code == 1000) {
                outEvent.value = 1;
            } else {
                outEvent.value = 2;
                FilterRules.openUrl(self.getSourceUrl());
            }

            // After the loop, `lastHopRef` holds the last non-null hop recorded, or stays null if
            // no URL was fetched.
            Iterable<RedirectHop> iterable = getHops(self);
            if (iterable != null) {
                for (RedirectHop hop : iterable) {
                    if (hop == null) continue;
                    lastHopRef.value = hop;
                }
            }

            // Elapsed time is sent in seconds as a float string: 1500 ms becomes "1.5".
            QueuedTask e = RequestFactoryKt
                    .createRequest(StringDecoder2.decode(""))
                    .setEventTypeNumber(self.getSlot())
                    .setNumberValue(outEvent.value)
                    .putString(StringDecoder2.decode(""), String.valueOf((float) self.getElapsedMillis() / 1000.0f))
                    .putString(StringDecoder2.decode(""), self.getEventCategory())
                    .putNumber(StringDecoder2.decode(""), code)
                    .putString(StringDecoder2.decode(""), err != null ? err.getMessage() : null)
                    .putString(StringDecoder2.decode(""), self.getSourceUrl());

            String finalValue;
            RedirectHop lastHop = lastHopRef.value;
            if (lastHop != null) {
                // Joins the last hop's URL, status code and Location header with separators into
                // one value.
                String joined = lastHop.getUrl() + StringDecoder2.decode("") + lastHop.getCode() + StringDecoder2.decode("") + lastHop.getHeader();
                finalValue = joined != null ? joined : "";
            } else {
                finalValue = "";
            }

            // The event is queued before the debug log and the `Tracker` call, so it is sent even
            // if those later steps throw.
            e.putString(StringDecoder2.decode(""), finalValue).enqueue();

            // The full hop list is rebuilt into the log message only when debug logging is
            // enabled.
            if (AppLog.isEnabled()) {
                StringBuilder sb = new StringBuilder();
                Iterable<RedirectHop> hopsLocal = getHops(self);
                if (hopsLocal != null) {
                    for (RedirectHop hop : hopsLocal) {
                        String url = hop.getUrl();
                        int hopCode = hop.getCode();
                        String header = hop.getHeader();
                        sb.append(StringDecoder2.decode(""))
                                .append(StringUtilsKt.trimStart(url).toString())
                                .append(StringDecoder2.decode(""))
                                .append(hopCode)
                                .append(StringDecoder2.decode(""))
                                .append(StringUtilsKt.trimStart(header).toString())
                                .append(StringDecoder2.decode(""));
                    }
                }
                String message = err != null ? err.getMessage() : null;
                if (message == null) {
                    message = StringDecoder2.decode("");
                }
                AppLog2.debugMulti(StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode("") + self.getSlot() + "]", sb.toString() + StringDecoder2.decode("") + code + StringDecoder2.decode("") + message);
            }

            // Any exception in this method is swallowed, so steps after the failing one are
            // silently skipped.
            Tracker.INSTANCE.track(self.getContext(), self.getSlot(), self.getEventName(), self.getEventCategory());
        } catch (Exception ignored) {
        }
    }

    /**
     * Made cancelable before dismissing; a dialog that was never created is simply skipped.
     */
    private static void dismissDialog(RedirectTracker self) {
        try {
            if (self.dialog != null) {
                self.dialog.setCancelable(true);
            }
            if (self.dialog != null) {
                self.dialog.dismiss();
            }
        } catch (Throwable ignored) {
        }
    }

    private void launchTarget(RedirectTracker self, Context ctx, ValueHolder<String> href, ResultCallback cb) {
        try {
            // When the target package is missing, the result is 2001 and no intent is started.
            if (self.isInstalled(ctx)) {
                Intent i = self.buildIntent(ctx, href.value);
                ctx.startActivity(i);
                // Success is reported as soon as `startActivity` returns without throwing.
                if (cb != null) cb.onError(1000, null);
            } else {
                if (cb != null) cb.onError(2001, null);
            }
        } catch (Throwable t) {
            if (cb != null) cb.onError(2002, t);
        }
    }

    private void fetchRedirects(RedirectTracker self, Context ctx, ValueHolder<String> web, ResultCallback cb) {
        ValueHolder<HttpURLConnection> connHolder = new ValueHolder<>();
        try {
            // Each hop opens its own connection to the URL currently in the holder.
            connHolder.value = self.openConnection2(ctx, web.value);

            if (connHolder.value != null) {
                ((HttpURLConnection) connHolder.value).connect();
                int status = ((HttpURLConnection) connHolder.value).getResponseCode();
                String location = ((HttpURLConnection) connHolder.value).getHeaderField(StringDecoder2.decode(""));
                // A missing Location header is stored as an empty string, so the hop record never
                // holds null there.
                if (location == null) location = "";

                // The hop records the requested URL, its Location and its status before the status
                // decides the next step.
                hops.add(new RedirectHop(web.value, location, status));

                // A redirect with a Location re-enters `resolveUrl`. Only a Location matching the
                // recognised or fetchable prefixes continues; a relative one such as "/next" ends
                // with 2003.
                if (self.isRedirect(status)) {
                    if (location.length() > 0) {
                        self.resolveUrl(ctx, location, cb);
                    } else {
                        // A redirect status without a Location header ends with 2007.
                        if (cb != null) cb.onError(2007, null);
                    }
                } else {
                    String html = "";
                    // The body is read only when the declared content length is positive, and the
                    // buffer is sized to that length; an unknown length (-1) leaves `html` empty.
                    if (((HttpURLConnection) connHolder.value).getContentLength() > 0) {
                        ByteArrayOutputStream bos = null;
                        BufferedInputStream bis = null;
                        try {
                            bis = new BufferedInputStream(((HttpURLConnection) connHolder.value).getInputStream());
                            bos = new ByteArrayOutputStream();
                            byte[] buf = new byte[((HttpURLConnection) connHolder.value).getContentLength()];
                            int n;
                            while ((n = bis.read(buf)) > 0) {
                                bos.write(buf, 0, n);
                            }
                            html = bos.toString(StringDecoder2.decode(""));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            try {
                                if (bis != null) bis.close();
                                if (bos != null) bos.close();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    // Any non-redirect status, including 200, ends with 2006, and the response
                    // body goes into the exception message.
                    if (cb != null) cb.onError(2006, new Exception(StringDecoder2.decode("") + html + "]"));
                }
            } else {
                // 2004 means no connection could be opened; 2005 covers exceptions thrown while
                // connecting or reading.
                if (cb != null) cb.onError(2004, null);
            }
        } catch (Throwable t) {
            if (cb != null) cb.onError(2005, t);
        } finally {
            // Each hop's connection is disconnected on its own background task, even after the
            // next hop has been started.
            ThreadDispatcher.runInBackground(() -> disconnectQuietly(connHolder));
        }
    }

    private static void disconnectQuietly(ValueHolder<HttpURLConnection> connHolder) {
        try {
            if (connHolder.value != null) connHolder.value.disconnect();
        } catch (Exception ignored) {
        }
    }

    /**
     * Only these five statuses are followed; others such as 304 fall through to the 2006 path.
     */
    private boolean isRedirect(int httpCode) {
        return httpCode == 301 || httpCode == 302 || httpCode == 303 || httpCode == 307 || httpCode == 308;
    }

    /**
     * Returns the live list as a raw type; `reportResult` iterates it as `RedirectHop` elements.
     */
    public static CopyOnWriteArrayList getHops(RedirectTracker self) {
        return self.hops;
    }
    public static AtomicLong getStartTime(RedirectTracker self) {
        return self.startTime;
    }
    public static AtomicLong getEndTime(RedirectTracker self) {
        return self.endTime;
    }
    public static LoadingDialog getDialog(RedirectTracker self) {
        return self.dialog;
    }

    /**
     * Immutable record of one fetched request: the requested URL, the Location header value (empty
     * if absent) and the status code.
     */
    private static final class RedirectHop {
        private final String url;
        private final String header;
        private final int code;

        public RedirectHop(String url, String header, int code) {
            this.url = url;
            this.header = header;
            this.code = code;
        }

        public String getHeader() {
            return header;
        }

        public int getCode() {
            return code;
        }

        public String getUrl() {
            return url;
        }
    }
}
