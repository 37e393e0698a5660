/*
 * Coordinates the ad SDK's remote configuration: it fetches the SDK config through a
 * SplashRequest, then refreshes the filter and policy lists by downloading from URLs held in a
 * shared RemoteConfig cache. AdLoader2 instances made by newRequest report back through
 * cacheListener, and refreshTask runs the same chain on a timer. startLoad handles the config
 * request, doRefresh handles filters, and retryLoad handles policies, with each stage guarded by
 * its own AtomicBoolean so concurrent triggers collapse into one running request. loadResource
 * does the HTTP downloads for the list caches, and every state change is persisted through
 * cache.scheduleSave.
 */
package sg.bigo.ads.controller.config;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import sg.bigo.ads.api.model.AdRequest;
import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.net.HttpCallback;
import sg.bigo.ads.common.net.HttpClient;
import sg.bigo.ads.common.net.HttpError;
import sg.bigo.ads.common.http.TaskExecutor;
import sg.bigo.ads.common.net.request.HttpRequest;
import sg.bigo.ads.common.request.AbstractRequest;
import sg.bigo.ads.common.net.request.RequestUrl;
import sg.bigo.ads.common.net.response.RawResponse;
import sg.bigo.ads.common.net.response.Response;
import sg.bigo.ads.common.net.response.StringResponse;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.MapUtils;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.controller.AdListener;
import sg.bigo.ads.controller.cache.BaseCache;
import sg.bigo.ads.controller.cache.ExpiringCache;
import sg.bigo.ads.controller.cache.UrlCache;
import sg.bigo.ads.controller.cache.UrlListCache;
import sg.bigo.ads.controller.request.SplashRequest;
import sg.bigo.ads.core.report2.AdEventReporter;

import unnamed.Strings2;

public final class AdLoader {
    @Nullable
    public AdListener listener;
    final Option2 config;
    private final AdRequest adRequest;
    /**
     * AdLoader2 requests call this. A result with no response first tries a config load, which
     * startLoad skips unless the config is stale. Both outcomes then ask for a posted refresh,
     * which also covers policies.
     */
    private final CacheListener cacheListener = new CacheListener() {
        @Override
        public final void onResult(String key, boolean hasResponse) {
            AdLogger.print(0, 3, Strings2.decode(""), new StringBuilder(Strings2.decode("")).append(key).append(Strings2.decode("")).append(hasResponse).toString());
            if (!hasResponse) {
                AdLoader.this.startLoad(null);
            }
            AdLoader.this.doRefresh(key, true);
        }

        @Override
        public final void onError(String message) {
            // A failed AdLoader2 request still persists whatever it changed in the shared cache.
            AdLoader.this.cache.scheduleSave(0);
            AdLogger.print(0, 3, Strings2.decode(""), Strings2.decode("").concat(String.valueOf(message)));
        }
    };
    public final RemoteConfig cache;
    /**
     * Runs the config load first. doRefresh runs right away when startLoad declines, and runs on a
     * failure event. A successful config load does nothing here, because onMessage is empty.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public final void run() {
            if (!AdLoader.this.startLoad(new SplashRequest.Listener2() {
                @Override
                public final void onEvent(String url, int type, int code, int subCode, @NonNull String message, @Nullable Map<String, Object> extras) {
                    AdLoader.this.doRefresh(AdLoader.this.config.getRequestKey(), false);
                }

                @Override
                public final void onMessage(String url, int type, String result, @Nullable Map<String, Object> extras) {
                }
            })) {
                AdLoader.this.doRefresh(AdLoader.this.config.getRequestKey(), false);
            }
        }
    };
    /**
     * Held while a SplashRequest is in flight; startLoad sets it, and both of that request's
     * callbacks clear it.
     */
    final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Marks that a posted refresh wants policies loaded after filters. Only doRefresh sets it, and
     * it is consumed when retryLoad starts or cleared by the policy error callback.
     */
    final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    /**
     * Held while doRefresh is loading filters; released when filters turn out fresh or their
     * download chain fails.
     */
    final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Held while retryLoad runs; cleared when policies are not stale or their loading fails.
     */
    final AtomicBoolean busy = new AtomicBoolean(false);
    /**
     * Host-to-domain pairs collected by saveDomain and passed to cache.update on every loadAd.
     */
    private final Map<String, String> urlMap = new ConcurrentHashMap();

    public AdLoader(@NonNull Context context, @NonNull Option2 option2, @NonNull AdRequest adRequest2) {
        this.cache = new RemoteConfig(context);
        this.config = option2;
        this.adRequest = adRequest2;
    }

    /**
     * Returns true only when a filter download was started. A concurrent call returns false right
     * away. Its posted flag stays set, so the running call still loads policies when its filter
     * chain fails.
     */
    private boolean doRefresh(String key, boolean posted) {
        // This only ever raises the flag from false to true, so a non-posted call never cancels a
        // request left by an earlier posted one.
        this.pendingRefresh.compareAndSet(false, posted);
        if (!this.requesting.compareAndSet(false, true)) {
            AdLogger.print(0, 3, Strings2.decode(""), Strings2.decode("").concat(String.valueOf(posted)));
            return false;
        }
        UrlCache urlCache = this.cache.filters;
        AdLogger.print(0, 3, Strings2.decode(""), new StringBuilder(Strings2.decode("")).append(urlCache.isExpired()).append(Strings2.decode("")).append(posted).toString());
        final ResultCallback resultCallback = new ResultCallback(this);
        // Shared by both policy paths below; it releases the policy guard and drops the pending
        // request, so a later posted refresh can try again.
        final ValueCallback<String> errorCallback = new ValueCallback<String>() {
            @Override
            public final void onReceiveValue(String value) {
                AdLogger.print(0, 3, Strings2.decode(""), Strings2.decode(""));
                AdLoader.this.pendingRefresh.set(false);
                AdLoader.this.busy.set(false);
            }
        };
        if (!urlCache.isExpired()) {
            // Filters are still fresh: only load policies when a refresh was posted.
            if (this.pendingRefresh.compareAndSet(true, false) && this.busy.compareAndSet(false, true)) {
                AdLoader.this.retryLoad(key, resultCallback, errorCallback);
            }
            this.requesting.set(false);
            return false;
        }
        // The filter cache is refreshed before the download begins. The error callback below
        // releases requesting and then starts policies if a posted refresh is waiting.
        urlCache.refresh();
        loadResource(key, urlCache, resultCallback, new ValueCallback<String>() {
            @Override
            public final void onReceiveValue(String value) {
                AdLoader.this.requesting.set(false);
                if (AdLoader.this.pendingRefresh.compareAndSet(true, false) && AdLoader.this.busy.compareAndSet(false, true)) {
                    AdLoader.this.retryLoad(key, resultCallback, errorCallback);
                    return;
                }
                AdLogger.print(0, 3, Strings2.decode(""), Strings2.decode(""));
            }
        });
        return true;
    }

    /**
     * Returns false when another config load is running or the cached config is not stale, so
     * callers such as refreshTask know no callback will arrive.
     */
    private boolean startLoad(final SplashRequest.Listener2 callback) {
        final ExpiringCache expiringCache = this.cache.sdkConfig;
        AdLogger.print(0, 3, Strings2.decode(""), new StringBuilder(Strings2.decode("")).append(expiringCache.isStale()).append(Strings2.decode("")).toString());
        if (!this.loading.compareAndSet(false, true)) {
            AdLogger.print(0, 3, Strings2.decode(""), Strings2.decode(""));
            return false;
        }
        // The lock is released before returning, so a stale check on the next call can still
        // proceed.
        if (!expiringCache.isStale()) {
            this.loading.set(false);
            return false;
        }
        // writeTime is stamped and saved before the network call, so the attempt is recorded even
        // if the process dies mid-request.
        expiringCache.writeTime = System.currentTimeMillis();
        this.cache.scheduleSave(0);
        AdLogger.print(0, 3, Strings2.decode(""), Strings2.decode(""));
        // elapsedRealtime is used for timing because it is unaffected by wall-clock changes. The
        // reported duration falls back to 0 when the start reading is not positive.
        final long startTime = SystemClock.elapsedRealtime();
        new SplashRequest(this.config, this, new SplashRequest.Listener2() {
            @Override
            public final void onEvent(String url, int type, int code, int subCode, @NonNull String message, @Nullable Map<String, Object> extras) {
                AdLoader.this.loading.set(false);
                // A failure event is reported only when extras lacks the checked key. An empty or
                // null value also counts as absent, because of TextUtils.isEmpty.
                if (TextUtils.isEmpty(MapUtils.getString(extras, Strings2.decode("")))) {
                    AdEventReporter.reportFlagEvent(startTime > 0 ? SystemClock.elapsedRealtime() - startTime : 0, false, url, 4001, new StringBuilder(Strings2.decode("")).append(code).append(Strings2.decode("")).append(subCode).append(Strings2.decode("")).append(message).toString());
                }
                if (callback != null) {
                    callback.onEvent(url, type, code, subCode, message, extras);
                }
                AdListener adListener = AdLoader.this.listener;
                if (adListener != null) {
                    adListener.onError(type, code, subCode, message, extras);
                }
            }

            @Override
            public final void onMessage(String url, int type, String result, @Nullable Map<String, Object> extras) {
                AdLoader.this.loading.set(false);
                // readTime marks a successful fetch, in contrast to writeTime, which marks the
                // attempt.
                expiringCache.readTime = System.currentTimeMillis();
                AdLoader.this.cache.scheduleSave(0);
                AdLogger.print(0, 3, Strings2.decode(""), Strings2.decode(""));
                if (TextUtils.isEmpty(MapUtils.getString(extras, Strings2.decode("")))) {
                    AdEventReporter.reportFlagEvent(startTime > 0 ? SystemClock.elapsedRealtime() - startTime : 0, false, url, 4002, Strings2.decode(""));
                }
                if (callback != null) {
                    callback.onMessage(url, type, result, extras);
                }
                AdListener adListener = AdLoader.this.listener;
                if (adListener != null) {
                    adListener.onSuccess(type, result);
                }
            }
        }).load();
        return true;
    }

    /**
     * Carries a downloaded list body together with the cache entry it came from. loadResource
     * fills latency with the elapsedRealtime reading taken before the request was sent.
     */
    static final class Result {
        public final String body;
        public final long latency;
        public final CacheItem response;

        private Result(CacheItem cacheEntry, String body, long latency) {
            this.response = cacheEntry;
            this.body = body;
            this.latency = latency;
        }
    }

    /**
     * Each new AdLoader2 shares this loader's cache, config and ad request. Its completion drives
     * the config and refresh chain through cacheListener.
     */
    public final AdLoader2 newRequest(@NonNull String key) {
        AdLoader2 adLoader2 = new AdLoader2(this.cache, this.config, this.adRequest, key);
        adLoader2.listener = this.cacheListener;
        return adLoader2;
    }

    /**
     * The domain is checked with HostUtils.isValidDomain before anything is stored. A null or
     * empty host is stored under a fixed key, so all such calls overwrite one entry.
     */
    public final void saveDomain(String host, String domain) {
        AdLogger.print(0, 3, Strings2.decode(""), new StringBuilder(Strings2.decode("")).append(host).append(Strings2.decode("")).append(domain).toString());
        if (!HostUtils.isValidDomain(domain)) {
            return;
        }
        if (StringUtils.isEmpty(host)) {
            host = Strings2.decode("");
        }
        this.urlMap.put(host, domain);
        // Only a true result from check schedules a save, which happens with a delay of 10 rather
        // than immediately.
        if (this.cache.check(host, domain)) {
            this.cache.scheduleSave(10);
            AdLogger.print(0, 3, Strings2.decode(""), Strings2.decode(""));
        }
    }

    /**
     * Updates the cache for the key and URL and times the call from startTime when that value is
     * positive. The outcome is reported only if report is true. A successful result triggers an
     * immediate save. A failure with errorCode 0 is reported as a plain false, and any other code
     * is reported with its message.
     */
    @NonNull
    public final FetchResult loadAd(String key, String url, long startTime, boolean report) {
        FetchResult result = this.cache.update(key, url, this.urlMap);
        long elapsed = 0;
        if (startTime > 0) {
            elapsed = SystemClock.elapsedRealtime() - startTime;
        }
        if (result.success) {
            this.cache.scheduleSave(0);
            AdLogger.print(0, 3, Strings2.decode(""), new StringBuilder(Strings2.decode("")).append(url).append(Strings2.decode("")).append(result).toString());
            if (report) {
                AdEventReporter.reportBoolEvent(elapsed, result.cached, url, true);
            }
        } else {
            int errorCode = result.errorCode;
            if (errorCode == 0) {
                if (report) {
                    AdEventReporter.reportBoolEvent(elapsed, result.cached, url, false);
                }
            } else if (report) {
                AdEventReporter.reportFlagEvent(elapsed, result.cached, url, errorCode, result.errorMessage);
            }
        }
        AdLogger.print(0, 3, Strings2.decode(""), new StringBuilder(Strings2.decode("")).append(url).append(Strings2.decode("")).append(result).toString());
        return result;
    }

    /**
     * Cancelling before posting means a new call replaces the pending run instead of adding
     * another. For example, scheduleRefresh(5000) followed by scheduleRefresh(1000) leaves only
     * the 1000 posting.
     */
    public final void scheduleRefresh(long delay, String reason) {
        AdLogger.print(0, 3, Strings2.decode(""), new StringBuilder(Strings2.decode("")).append(delay).append(Strings2.decode("")).append(reason).toString());
        TaskDispatcher.cancel(this.refreshTask);
        // A negative delay is clamped to 0: for example, -200 becomes an immediate post.
        TaskDispatcher.postDelayed(1, this.refreshTask, Math.max(delay, 0L));
    }

    /**
     * Takes the entry that findAd gives for the key and downloads its URL. A failure reports code
     * 4000 and recurses, so the chain ends only when a download succeeds or findAd returns null. A
     * null entry calls errorCallback once. Either callback may be null, in which case that outcome
     * is dropped.
     */
    final void loadResource(@NonNull final String key, @NonNull final BaseCache baseCache, @Nullable final ValueCallback<Result> resultCallback, @Nullable final ValueCallback<String> errorCallback) {
        final CacheItem entry = baseCache.findAd(key);
        AdLogger.print(0, 3, Strings2.decode(""), new StringBuilder(Strings2.decode("")).append(key).append(Strings2.decode("")).append(entry).toString());
        this.cache.scheduleSave(0);
        if (entry == null) {
            if (errorCallback != null) {
                errorCallback.onReceiveValue(Strings2.decode(""));
            }
            return;
        }
        HttpRequest request = new HttpRequest<>(new RequestUrl(entry.getUrl()));
        request.executor = TaskExecutor.getIoExecutor();
        final long startTime = SystemClock.elapsedRealtime();
        HttpClient.execute(request, new HttpCallback() {
            @Override
            public final void onSuccess(@NonNull AbstractRequest request2, @NonNull Response response) {
                // The cast holds because createResponse below always wraps the raw response in a
                // StringResponse.
                StringResponse stringResponse = (StringResponse) response;
                AdLogger.print(0, 3, Strings2.decode(""), new StringBuilder(Strings2.decode("")).append(entry.getUrl()).toString());
                String body = stringResponse.getBody();
                if (resultCallback != null) {
                    resultCallback.onReceiveValue(new Result(entry, body, startTime));
                }
            }

            @Override
            public final void onFailure(@NonNull AbstractRequest request2, @NonNull HttpError error) {
                AdLogger.print(0, 3, Strings2.decode(""), new StringBuilder(Strings2.decode("")).append(entry.getUrl()).toString());
                String message = new StringBuilder(Strings2.decode("")).append(error.code).append(Strings2.decode("")).append(error.getMessage()).toString();
                AdEventReporter.reportFlagEvent(startTime > 0 ? SystemClock.elapsedRealtime() - startTime : 0, false, entry.getUrl(), 4000, message);
                // Try the next cache entry for the same key.
                AdLoader.this.loadResource(key, baseCache, resultCallback, errorCallback);
            }

            @Override
            public final Response createResponse(@NonNull RawResponse rawResponse) {
                return new StringResponse(rawResponse);
            }
        });
    }

    /**
     * Loads the policy list using the same key. It returns false without loading when the policy
     * cache is not stale, and it clears busy itself in that case because the caller set it.
     */
    final boolean retryLoad(final String key, final ValueCallback<Result> resultCallback, final ValueCallback<String> errorCallback) {
        final UrlListCache urlListCache = this.cache.policies;
        AdLogger.print(0, 3, Strings2.decode(""), new StringBuilder(Strings2.decode("")).append(urlListCache.isStale()).toString());
        if (!urlListCache.isStale()) {
            this.busy.set(false);
            return false;
        }
        // Every policy entry is marked dirty before loading, so findAd can hand them out again on
        // this pass.
        urlListCache.markAllDirty();
        loadResource(key, urlListCache, new ValueCallback<Result>() {
            @Override
            public final void onReceiveValue(Result result) {
                // The cache records success and is saved before the result is forwarded. Failures
                // reach errorCallback directly through loadResource.
                urlListCache.onResult(true);
                AdLoader.this.cache.scheduleSave(0);
                AdLogger.print(0, 3, Strings2.decode(""), Strings2.decode(""));
                resultCallback.onReceiveValue(result);
            }
        }, errorCallback);
        return true;
    }
}
