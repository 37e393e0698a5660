/*
 * Holds four groups of macro templates for one ad instance and turns them into reports. Each load
 * method refreshes its group and collects the unlimited templates into a loaded list, which it
 * hands to the shared AdCacheEntry registered with CacheManager. It then reports each unlimited
 * template through AdReporter and opens each limited one in a WebView on a dispatcher thread. The
 * report callback removes a reported template from its loaded list on success, and removes the
 * cache entry on success and on failure. The constructor creates every list empty, so subclasses
 * fill the groups after calling super.
 */
package sg.bigo.ads.core.cache2;

import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import sg.bigo.ads.api.core.AdInstance;
import sg.bigo.ads.common.lifecycle.AppContext;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.prefs.AppPrefs;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.core.report2.AdEventReporter;
import sg.bigo.ads.core.request.AdReporter;
import sg.bigo.ads.core.webview.WebViewClientAdapter;
import sg.bigo.ads.core.webview.WebViewProvider;

import unnamed.StringDecoder2;

abstract public class BaseSlot {

    protected AdInstance host;
    /**
     * One entry per slot, created in the constructor and re-added to CacheManager by each load
     * that finds at least one unlimited template.
     */
    protected AdCacheEntry state;

    /**
     * Epoch-millisecond times of the last load of each group. They stay 0 while the host is
     * disabled at load time.
     */
    public long primaryTime;
    public long secondaryTime;
    public long tertiaryTime;
    public long fallbackTime;

    /**
     * The *Ads lists are the configured groups. Each *Loaded list is null until its load method
     * runs with an enabled host, and is replaced by a new list on every such load. The pairing
     * follows the load methods: primaryLoaded belongs to primaryAds and fallbackLoaded to
     * fallbackAds.
     */
    public CopyOnWriteArrayList<MacroTemplate> primaryAds;
    public CopyOnWriteArrayList<MacroTemplate> fallbackLoaded;

    public CopyOnWriteArrayList<MacroTemplate> secondaryAds;
    public CopyOnWriteArrayList<MacroTemplate> secondaryLoaded;

    public CopyOnWriteArrayList<MacroTemplate> tertiaryAds;
    public CopyOnWriteArrayList<MacroTemplate> tertiaryLoaded;

    public CopyOnWriteArrayList<MacroTemplate> fallbackAds;
    public CopyOnWriteArrayList<MacroTemplate> primaryLoaded;

    /**
     * Copied into every event map that reportEvent builds, and passed to AdReporter and
     * RetryLoader.
     */
    @NonNull
    final Map<String, String> extras;

    public BaseSlot(AdInstance host) {
        this.primaryTime = 0;
        this.secondaryTime = 0;
        this.tertiaryTime = 0;
        this.fallbackTime = 0;
        this.host = host;
        this.primaryAds = new CopyOnWriteArrayList<>();
        this.secondaryAds = new CopyOnWriteArrayList<>();
        this.tertiaryAds = new CopyOnWriteArrayList<>();
        this.fallbackAds = new CopyOnWriteArrayList<>();
        this.extras = new HashMap<>();
        // Built last because it needs host and extras to be set already.
        this.state = new AdCacheEntry(this.host, this.extras);
    }

    /**
     * isActive is host.enabled as read at load time. When it is false, the loaded list was not
     * rebuilt by that load, so success removes nothing from it.
     */
    private void requestAd(final String reportType, final MacroTemplate item, final boolean isActive) {
        final String sdkId = item.adId;
        String result = item.getResult();
        item.isDefault();

        AdReporter.report(reportType, result, sdkId, this.extras, new AdReporter.Listener2() {
                    @Override
                    public final void onSuccess() {
                        // The report type is matched against four decoded constants, each tied to
                        // one loaded list. state holds the same list object, so a removal here
                        // also shrinks the entry's item list.
                        if (StringDecoder2.decode("").equals(reportType)) {
                            if (isActive && primaryLoaded != null) {
                                primaryLoaded.remove(item);
                            }
                        } else if (StringDecoder2.decode("").equals(reportType)) {
                            if (isActive && secondaryLoaded != null) {
                                secondaryLoaded.remove(item);
                            }
                        } else if (StringDecoder2.decode("").equals(reportType)) {
                            if (isActive && tertiaryLoaded != null) {
                                tertiaryLoaded.remove(item);
                            }
                        } else if (StringDecoder2.decode("").equals(reportType)) {
                            if (isActive && fallbackLoaded != null) {
                                fallbackLoaded.remove(item);
                            }
                        }
                        // The cache entry is removed after any successful report, whichever branch
                        // matched.
                        CacheManager.getInstance().remove(state);
                    }

                    @Override
                    public final void onFailure() {
                        CacheManager.getInstance().remove(state);
                    }

                    @Override
                    public final boolean shouldRetry(int errorCode) {
                        // Retry decisions for each response code are delegated to the ad instance.
                        return host.canRetry(errorCode);
                    }
                });
    }

    /**
     * Opens a limited template's result in a new WebView. An empty result does nothing at all. The
     * start event is reported before the view is created, so it is sent even when no view can be
     * made.
     */
    private static void loadWebView(final BaseSlot baseSlot, final String reportType, final MacroTemplate template) {
        String result = template.getResult();
        final String adId = template.adId;

        if (TextUtils.isEmpty(result)) {
            return;
        }

        if (StringDecoder2.decode("").equals(adId)) {
            // replaceAll treats its first argument as a regular expression.
            result = result.replaceAll(StringDecoder2.decode(""), StringDecoder2.decode(""));
        }

        baseSlot.reportEvent(reportType, StringDecoder2.decode(""), result, adId);

        boolean isOk = false;
        final WebView view = WebViewProvider.create(AppContext.context);
        if (view != null) {
            view.setWebViewClient(new WebViewClientAdapter() {
                @Override
                public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
                    // Returning false lets the WebView follow redirects itself instead of handing
                    // them to the app.
                    return false;
                }

                @Override
                public final void onPageFinished(final WebView webView, final String url) {
                    super.onPageFinished(webView, url);
                    // Reports a second event with the final URL once each page finishes loading.
                    baseSlot.reportEvent(reportType, StringDecoder2.decode(""), url, adId);
                }

                @Override
                public final void onRenderGone(final RenderProcessGoneDetail detail) {
                    // The view cannot render once its render process is gone, so it is destroyed.
                    view.destroy();
                }
            });
            try {
                // maxCount selects the load mode: 1 loads result as a URL and 2 loads it as inline
                // data. Any other value leaves the view created but empty.
                isOk = (template.maxCount == 1);
                if (isOk) {
                    view.loadUrl(result);
                } else {
                    isOk = (template.maxCount == 2);
                    if (isOk) {
                        view.loadData(result, StringDecoder2.decode(""), StringDecoder2.decode(""));
                    }
                }
            } catch (Exception e) {
                // Load failures are reported as a code event rather than propagated to the
                // dispatcher thread.
                AdEventReporter.reportCodeEvent(3002, 10106, e.getMessage());
            }
        }
    }

    /**
     * Only templates without a limit receive the pair. These are the ones sent through requestAd,
     * not the WebView ones.
     */
    public final void dispatchEvent(@NonNull String key, @NonNull String value) {
        for (final MacroTemplate template : primaryAds) {
            if (template.hasNoLimit()) {
                template.putExtra(key, value);
            }
        }
        for (final MacroTemplate template : secondaryAds) {
            if (template.hasNoLimit()) {
                template.putExtra(key, value);
            }
        }
        for (final MacroTemplate template : tertiaryAds) {
            if (template.hasNoLimit()) {
                template.putExtra(key, value);
            }
        }
        for (final MacroTemplate template : fallbackAds) {
            if (template.hasNoLimit()) {
                template.putExtra(key, value);
            }
        }
    }

    public final void dispatch(String key, String sdkId, String result) {
        // The loader starts its schedule from its own retryCount.
        final RetryLoader create = RetryLoader.create(this.extras, this.host, key, sdkId, result);
        create.scheduleRetry(create.retryCount);
    }

    /**
     * Works on a copy of extras, so the keys added here never reach the shared map. An empty
     * report type becomes a default constant. Types that match neither routing constant build the
     * map but send nothing.
     */
    final void reportEvent(String reportType, String status, String result, String adId) {
        final Map<String, String> map = new HashMap<>(this.extras);
        String tf = reportType;
        if (TextUtils.isEmpty(reportType)) {
            tf = StringDecoder2.decode("");
        }
        map.put(StringDecoder2.decode(""), tf);
        map.put(StringDecoder2.decode(""), result);
        map.put(StringDecoder2.decode(""), adId);
        map.put(StringDecoder2.decode(""), status);
        map.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
        if (StringDecoder2.decode("").equals(tf)) {
            AdEventReporter.reportMap(map);
        } else {
            if (StringDecoder2.decode("").equals(tf)) {
                AdEventReporter.sendMap(map);
            }
        }
    }

    /**
     * Opting out skips everything, including the refresh. Example with flag true and templates A
     * (default, unlimited), B (not default, unlimited) and C (default, limited): A is loaded and
     * reported, C goes to a WebView, and B is skipped. With flag false, A and B are both loaded
     * and reported.
     */
    public final void loadPrimary(boolean flag) {
        if (AppPrefs.isOptedOut()) {
            return;
        }

        final long l = System.currentTimeMillis();
        final boolean res = this.host.enabled;
        for (final MacroTemplate template : this.primaryAds) {
            // Refresh runs on every template before filtering, whether or not the host is enabled.
            template.refresh();
        }
        if (res) {
            this.primaryTime = l;
            this.primaryLoaded = new CopyOnWriteArrayList<>();

            for (final MacroTemplate template : this.primaryAds) {
                if ((!flag || template.isDefault()) && template.hasNoLimit()) {
                    this.primaryLoaded.add(template);
                }
            }
            // The entry is registered only when at least one template qualifies, with its counter
            // reset to 0 for the new batch.
            if (this.primaryLoaded.size() > 0) {
                this.state.firstItems = this.primaryLoaded;
                this.state.firstTime = l;
                this.state.firstCount = 0;
                CacheManager.getInstance().add(this.state);
            }
        } else {
            // With the host disabled, no loaded list or time is recorded, but the loop below still
            // sends reports, with isActive false.
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
        }
        for (final MacroTemplate template : this.primaryAds) {
            if (flag && !template.isDefault()) {
                continue;
            }
            if (template.hasNoLimit()) {
                this.requestAd(StringDecoder2.decode(""), template, res);
            } else {
                // Limited templates are posted to the dispatcher, so their WebView loads happen
                // after this method returns.
                TaskDispatcher.post(2, new Runnable() {

                    @Override
                    public final void run() {
                        loadWebView(BaseSlot.this, StringDecoder2.decode(""), template);
                    }
                });
            }
        }
    }

    /**
     * Same flow as loadPrimary, using the second-group fields of the slot and of state.
     */
    public final void loadSecondary(boolean flag) {
        if (AppPrefs.isOptedOut()) {
            return;
        }

        final long l = System.currentTimeMillis();
        final boolean res = this.host.enabled;
        for (final MacroTemplate template : this.secondaryAds) {
            template.refresh();
        }
        if (res) {
            this.secondaryTime = l;
            this.secondaryLoaded = new CopyOnWriteArrayList<>();

            for (final MacroTemplate template : this.secondaryAds) {
                if ((!flag || template.isDefault()) && template.hasNoLimit()) {
                    this.secondaryLoaded.add(template);
                }
            }
            // Registers state with the second items only if any qualified.
            if (this.secondaryLoaded.size() > 0) {
                this.state.secondItems = this.secondaryLoaded;
                this.state.secondTime = l;
                this.state.secondCount = 0;
                CacheManager.getInstance().add(this.state);
            }
        } else {
            // Reports below still go out while the host is disabled.
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
        }
        for (final MacroTemplate template : this.secondaryAds) {
            if (flag && !template.isDefault()) {
                continue;
            }
            if (template.hasNoLimit()) {
                this.requestAd(StringDecoder2.decode(""), template, res);
            } else {
                TaskDispatcher.post(2, new Runnable() {

                    @Override
                    public final void run() {
                        loadWebView(BaseSlot.this, StringDecoder2.decode(""), template);
                    }
                });
            }
        }
    }

    /**
     * Same flow as loadPrimary, using the third-group fields.
     */
    public final void loadTertiary(boolean flag) {
        if (AppPrefs.isOptedOut()) {
            return;
        }

        final long l = System.currentTimeMillis();
        final boolean res = this.host.enabled;
        for (final MacroTemplate template : this.tertiaryAds) {
            template.refresh();
        }
        if (res) {
            this.tertiaryTime = l;
            this.tertiaryLoaded = new CopyOnWriteArrayList<>();

            for (final MacroTemplate template : this.tertiaryAds) {
                if ((!flag || template.isDefault()) && template.hasNoLimit()) {
                    this.tertiaryLoaded.add(template);
                }
            }
            // Registers state with the third items only if any qualified.
            if (this.tertiaryLoaded.size() > 0) {
                this.state.thirdItems = this.tertiaryLoaded;
                this.state.thirdTime = l;
                this.state.thirdCount = 0;
                CacheManager.getInstance().add(this.state);
            }
        } else {
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
        }
        for (final MacroTemplate template : this.tertiaryAds) {
            if (flag && !template.isDefault()) {
                continue;
            }
            if (template.hasNoLimit()) {
                this.requestAd(StringDecoder2.decode(""), template, res);
            } else {
                TaskDispatcher.post(2, new Runnable() {

                    @Override
                    public final void run() {
                        loadWebView(BaseSlot.this, StringDecoder2.decode(""), template);
                    }
                });
            }
        }
    }

    /**
     * Same flow as loadPrimary, using the fourth-group fields. BiddingLossTask calls it with flag
     * false.
     */
    public final void loadFallback(boolean flag) {
        if (AppPrefs.isOptedOut()) {
            return;
        }

        final long l = System.currentTimeMillis();
        final boolean res = this.host.enabled;
        for (final MacroTemplate template : this.fallbackAds) {
            template.refresh();
        }
        if (res) {
            this.fallbackTime = l;
            this.fallbackLoaded = new CopyOnWriteArrayList<>();

            for (final MacroTemplate template : this.fallbackAds) {
                if ((!flag || template.isDefault()) && template.hasNoLimit()) {
                    this.fallbackLoaded.add(template);
                }
            }
            // Registers state with the fourth items only if any qualified.
            if (this.fallbackLoaded.size() > 0) {
                this.state.fourthItems = this.fallbackLoaded;
                this.state.fourthTime = l;
                this.state.fourthCount = 0;
                CacheManager.getInstance().add(this.state);
            }
        } else {
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
        }
        for (final MacroTemplate template : this.fallbackAds) {
            if (flag && !template.isDefault()) {
                continue;
            }
            if (template.hasNoLimit()) {
                this.requestAd(StringDecoder2.decode(""), template, res);
            } else {
                TaskDispatcher.post(2, new Runnable() {

                    @Override
                    public final void run() {
                        loadWebView(BaseSlot.this, StringDecoder2.decode(""), template);
                    }
                });
            }
        }
    }
}
