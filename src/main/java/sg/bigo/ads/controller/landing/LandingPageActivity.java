/*
 * Shows a clicked ad's landing page in a WebView, reusing the loader's prefetched WebView where it
 * can, and reports page events. handleIntent looks up the pending ad by an id from the intent and
 * takes its core ad, click index, loader, landing URL and minimum stay time; without it, every
 * report is skipped. For ad types 3 and 4, createWebView takes over the loader's WebView. loadPage
 * then loads fallback HTML, reuses the loaded page, or builds the URL and loads normally.
 * reportState sends one end state, triggered by a page error, a page finish or an exit, and onExit
 * also sends a summary. onDestroy clears the loader's loaded flag and the pending ad.
 */
package sg.bigo.ads.controller.landing;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.ad.BaseAd;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.api.core.AdResult;
import sg.bigo.ads.common.config.ApiConfig;
import sg.bigo.ads.common.net.NetClient;
import sg.bigo.ads.common.http.TaskExecutor;
import sg.bigo.ads.common.net.request.Request;
import sg.bigo.ads.common.net.request.TextBody;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.common.utils.ViewUtils;
import sg.bigo.ads.core.landing.LandingUrlBuilder;
import sg.bigo.ads.core.landing.WebViewActivityImpl;
import sg.bigo.ads.core.report2.AdEventReporter;

import unnamed.StringDecoder2;

/**
 * 落地页实现，可复用 WebPageLoader 预加载的 WebView，并上报落地页事件。
 */
class LandingPageActivity extends WebViewActivityImpl {

    /**
     * 打开落地页的时间。
     */
    private long openTime = -1;
    @Nullable
    private BaseAd<?> adWrapper;
    @Nullable
    private AdItem ad;
    @Nullable
    private WebPageLoader loader;
    private boolean pageLoaded;
    private String landingUrl;
    /**
     * 页面加载的次数，用于报点。
     */
    private int loadCount = 0;
    private boolean pageFinished = false;
    private int minStayTime;
    /**
     * 是否已上报结束状态，用于避免重复上报。
     */
    private boolean reported;
    /**
     * 用于暂存{@link #reportState(int)}中事件类型。
     */
    private int reportState;
    private int adSlot;
    private int sourceType;
    @Nullable
    private WebHistoryItem lastHistoryItem;

    LandingPageActivity(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public final void onCreate() {
        // openTime is set before super.onCreate, so both the stay-time check in close and the
        // report durations count from creation.
        openTime = SystemClock.elapsedRealtime();
        super.onCreate();
    }

    @Override
    @Nullable
    public final WebView createWebView() {
        WebView v = null;
        // Only ad types 3 and 4 reuse the prefetched WebView.
        if (loader != null && loader.usesWebView()) {
            //  获取落地页的WebView进行展现
            v = loader.webView;
            if (v != null) {
                // Detaches the view from its current parent so it can be shown here.
                ViewUtils.removeFromParent(v);
                //  为空避免被执行到destroy方法
                loader.webView = null;
            }
        }
        if (v == null) {
            v = super.createWebView();
        } else {
            // pageLoaded marks a view taken from the loader. loadPage uses it to skip reloading
            // for type 3 and to capture history for type 4.
            pageLoaded = true;
        }
        return v;

    }

    @Override
    public final void close(int code) {
        // 页面未加载完成且停留时间不足最短停留时间时不处理
        if (!pageFinished
                && 0 < minStayTime && minStayTime <= 10000) {
            // With minStayTime 3000, a close request 1200 ms after opening is dropped. After 3000
            // ms, or once the page has finished, the close goes through. Values outside 1 to 10000
            // disable the check.
            long stayTime = SystemClock.elapsedRealtime() - openTime;
            if (stayTime > 0 && stayTime < minStayTime) {
                return;
            }
        }
        super.close(code);
    }

    @Override
    public final void onPageError(int errCode, String errMsg, String failingUrl) {
        super.onPageError(errCode, errMsg, failingUrl);
        // Only the first end state counts, so a later error is not reported here.
        reportState(0);
    }

    @Override
    public final void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Both extras default to -1. An id with no pending ad leaves ad and loader null.
        int adId = intent.getIntExtra(StringDecoder2.decode(""), -1);
        sourceType = intent.getIntExtra(StringDecoder2.decode(""), -1);

        adWrapper = LandingLauncher.getPendingAd(adId);
        if (adWrapper != null) {
            ad = adWrapper.getCoreAd();
            adSlot = adWrapper.clickIndex;
            loader = adWrapper.adController;
            // landingUrl is sent as a request body when the page exits.
            landingUrl = ad.getSettings().getLandingUrl();
            minStayTime = ad.getConfig().getMinStayTime();
        }
    }

    @Override
    public final void onPageFinished(String url) {
        super.onPageFinished(url);
        // Setting pageFinished lifts the minimum stay time check in close.
        pageFinished = true;
        reportState(1);
    }

    @Override
    public final void onPageStarted(String url, boolean useChrome) {
        super.onPageStarted(url, useChrome);
        if (useChrome && ad != null) {
            // Flag event 1 is sent only in the useChrome case, with the time since open.
            AdEventReporter.reportItemFlag(ad, 1, SystemClock.elapsedRealtime() - openTime, isPageLoaded(), adSlot, sourceType, null);
        }
        // The first started URL becomes pageUrl, which reportState sends. Later navigations only
        // raise loadCount.
        if (loadCount == 0) {
            pageUrl = url;
        }
        ++loadCount;
    }

    @Override
    public final void onClickResult(@NonNull AdResult result) {
        if (ad != null) {
            AdEventReporter.reportClickEvent(ad, 2, result);
        }
    }

    @Override
    public final String processUrl(String url) {
        if (ad != null) {
            // With an ad, URLs are rewritten through the ad's URL rule and parameters instead of
            // the base rule.
            return LandingUrlBuilder.build(ad.getSettings().getUrlRule(), ad.getSettings().getUrlParams(), url);
        }
        return super.processUrl(url);
    }

    @Override
    public final void onEnter() {
        if (ad != null) {
            AdEventReporter.reportItemFlag(ad, 0, 0, isPageLoaded(), adSlot, sourceType, null);
        }
    }

    @Override
    public final void onExit(int iconId) {
        super.onExit(iconId);
        if (!TextUtils.isEmpty(landingUrl)) {
            // Sends a request whose text body is the landing URL on the default executor, passing
            // null as the callback.
            Request<TextBody> request = new Request<>(ApiConfig.getConfig(), new TextBody(landingUrl));
            request.executor = TaskExecutor.getDefaultExecutor();
            NetClient.send(request, null);
        }
        // State 2 means pageLoadTime is still negative, and 3 means it was set. The state is
        // ignored if an error or a finish already reported one.
        int state = pageLoadTime < 0 ? 2 : 3;
        reportState(state);
        if (ad != null) {
            // Sends the first reported state, the time since open, the number of page starts and
            // the exit icon id.
            AdEventReporter.reportItemFull(ad, reportState, SystemClock.elapsedRealtime() - openTime, loadCount, iconId, isPageLoaded(), adSlot, sourceType, null);
        }
    }

    /**
     * 上报落地页结束状态，只上报一次。
     */
    private void reportState(int code) {
        if (reported || ad == null) {
            return;
        }
        reported = true;
        reportState = code;
        // Progress falls back to 0 when there is no progress bar.
        int progress = progressBar != null ? progressBar.getProgress() : 0;
        long duration = 0;
        // Duration counts from pageLoadTime, or stays 0 if the page never got one.
        if (pageLoadTime > 0) {
            duration = SystemClock.elapsedRealtime() - pageLoadTime;
        }

        AdEventReporter.reportStringFull(ad, pageUrl, reportState, progress, duration, isPageLoaded(), adSlot, sourceType, null);
    }

    private boolean isPageLoaded() {
        return loader != null && loader.loaded;
    }

    @Override
    public final void loadPage() {
        if (webView == null) {
            return;
        }

        if (loader != null) {
            // For type 2 with fallback HTML, the HTML is loaded with pageUrl as base, skipping URL
            // building and the base load.
            if (loader.adType == 2 && !StringUtils.isEmpty(loader.fallbackHtml)) {
                webView.loadDataWithBaseURL(pageUrl, loader.fallbackHtml, StringDecoder2.decode(""), StringDecoder2.decode(""), null);
                return;
            }
            // For type 3 with a reused WebView nothing is reloaded: the load time and title are
            // taken, and if the loader finished, the progress bar is hidden and onPageFinished
            // reports state 1. If it has not finished, nothing more happens here.
            if (loader.adType == 3 && pageLoaded) {
                pageLoadTime = SystemClock.elapsedRealtime();
                updateTitle(webView.getTitle());
                if (loader.loaded) {
                    if (progressBar != null) {
                        progressBar.setAlpha(0f);
                    }
                    onPageFinished(pageUrl);
                }
                return;
            }
            // For type 4 the current history entry of the prefetched page is kept, and the built
            // URL is still loaded. canGoBack uses this entry as a floor.
            if (loader.adType == 4 && pageLoaded) {
                WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                lastHistoryItem = webBackForwardList.getCurrentItem();
            }
        }
        if (ad != null) {
            pageUrl = LandingUrlBuilder.build(ad.getSettings().getUrlRule(), ad.getSettings().getUrlParams(), pageUrl);
        }
        super.loadPage();
    }

    @Override
    public final boolean canGoBack() {
        if (webView == null) {
            return false;
        }
        // Back navigation stops at the prefetched page. With history [prefetched, landing] at
        // index 1, the previous item matches lastHistoryItem, so the result is false. It is true
        // only when both the original URL and the URL differ.
        if (lastHistoryItem != null) {
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            int currentIndex = webBackForwardList.getCurrentIndex();
            // At index 0 there is no previous item, so the base rule decides.
            if (currentIndex <= 0) {
                return super.canGoBack();
            }
            WebHistoryItem historyItem = webBackForwardList.getItemAtIndex(currentIndex - 1);
            if (historyItem != null) {
                return !TextUtils.equals(lastHistoryItem.getOriginalUrl(), historyItem.getOriginalUrl())
                        && !TextUtils.equals(lastHistoryItem.getUrl(), historyItem.getUrl());
            }
        }
        return super.canGoBack();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (loader != null) {
            // Clearing the shared flag makes isLoaded false for any tracker or activity still
            // holding this loader.
            loader.loaded = false;
            loader = null;
        }
        if (adWrapper != null) {
            // Asks LandingLauncher to drop the pending entry keyed by the wrapper's hash code.
            LandingLauncher.removePendingAd(adWrapper.hashCode());
            adWrapper = null;
        }
    }
}
