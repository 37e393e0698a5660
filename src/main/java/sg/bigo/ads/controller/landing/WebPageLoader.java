/*
 * Preloads an ad's landing page in an unattached WebView so LandingPageActivity can take it over.
 * startLoad chooses the path. Type 0 loads the URL directly. Type 2 asks Prefetcher first and
 * loads the redirect URL in a WebView only if the prefetcher asks for one. Other types only log.
 * Results go to a LoadListener with the time measured from lastStartTime. loaded and webView are
 * package fields that the listener, release and LandingPageActivity read and change.
 */
package sg.bigo.ads.controller.landing;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.SystemClock;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.common.lifecycle.AppContext;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.utils.DisplayUtils;
import sg.bigo.ads.core.webview.WebChromeClientImpl;
import sg.bigo.ads.core.webview.WebViewClientAdapter;
import sg.bigo.ads.core.webview.WebViewProvider;
import sg.bigo.ads.prefetch.PrefetchRequest;
import sg.bigo.ads.prefetch.Prefetcher;

import unnamed.StringDecoder2;

/**
 * 在后台预先加载落地页的 WebView，落地页打开时可直接复用。
 */
public final class WebPageLoader {

    /**
     * 网页加载结果监听器。
     */
    public interface LoadListener {

        /**
         * 开始加载网页时回调。
         *
         * @param pageUrl 落地页地址
         */
        void onPageReady(String pageUrl);

        /**
         * 指定网页加载结果。
         *
         * @param pageUrl 落地页地址
         * @param time    加载时长（毫秒）
         * @param success 加载是否成功
         * @param channel 加载方式
         */
        void onLoadResult(String pageUrl, long time, boolean success, int channel);
    }

    @NonNull
    final AdItem ad;
    @NonNull
    public final AdItem.Settings adSettings;
    /**
     * Read once from settings. It picks LoadTask's URL, whether the WebView is reused (3 and 4)
     * and the fallback HTML case (2).
     */
    public final int adType;

    /**
     * 此广告落地页是否已经加载完成。
     */
    boolean loaded = false;

    /**
     * 用于加载落地页的WebView。
     */
    WebViewProvider webView;

    /**
     * 上一次页面开始加载的时间。
     */
    long lastStartTime;

    /**
     * 预置的落地页 html，非空时直接加载。
     */
    String fallbackHtml = "";

    public WebPageLoader(@NonNull AdItem ad) {
        this.ad = ad;
        this.adSettings = ad.getSettings();
        this.adType = adSettings.getAdType();
    }

    /**
     * 按加载方式开始加载：0 直接用 WebView 加载，2 先预取地址。
     */
    final void startLoad(final String url, int type, final LoadListener listener) {
        if (type == 0) {
            loadPage(url, listener);
            return;
        }
        if (type == 2) {
            // onResolved measures its time from here. If the WebView path runs, loadPage resets
            // lastStartTime.
            lastStartTime = SystemClock.elapsedRealtime();
            Context appContext = AppContext.context;
            PrefetchRequest.Builder builder = new PrefetchRequest.Builder();
            builder.url = url;
            PrefetchRequest request = builder.build();
            Prefetcher.prefetch(appContext, request.url, new PrefetchRequest.Callback() {
                @Override
                public final void onWebViewRequired(Context context, String redirectUrl, final int code,
                        String errMsg) {
                    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
                    // The wrapper replaces the WebView's channel 0 with the prefetcher's code
                    // mapped through LandingLauncher.toErrorCode.
                    loadPage(redirectUrl, new LoadListener() {
                        @Override
                        public final void onPageReady(String pageUrl) {
                            if (listener != null) {
                                listener.onPageReady(pageUrl);
                            }
                        }

                        @Override
                        public final void onLoadResult(String pageUrl, long duration, boolean success, int code0) {
                            if (listener != null) {
                                listener.onLoadResult(pageUrl, duration, success, LandingLauncher.toErrorCode(code));
                            }
                        }
                    });
                }

                @Override
                public final void onResolved(String host, String targetUrl, String msg) {
                    if (listener != null) {
                        // Reports success with channel 2 and the original url without creating a
                        // WebView here.
                        listener.onLoadResult(url,
                                SystemClock.elapsedRealtime() - lastStartTime,
                                true, 2);
                    }
                }
            });
            return;
        }
        // Any type other than 0 and 2 only logs.
        AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
    }

    /**
     * 销毁预加载的 WebView。
     */
    public final void release() {
        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + loaded);

        // The null check and reset make repeated calls harmless.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    final void loadPage(final String url, @NonNull final LoadListener listener) {
        lastStartTime = SystemClock.elapsedRealtime();
        // onPageReady fires before the WebView exists, so it is sent even when creation fails.
        listener.onPageReady(url);
        //  创建webView
        webView = WebViewProvider.create(AppContext.context);
        // If no WebView can be created, this method sends no result callback.
        if (webView == null) {
            return;
        }
        webView.setWebChromeClient(new WebChromeClientImpl());
        webView.setWebViewClient(new WebViewClientAdapter() {

            @Override
            public final void onRenderGone(RenderProcessGoneDetail detail) {
                // The reference is dropped so it is neither reused nor destroyed later, then
                // failure is reported with channel 0.
                WebPageLoader.this.webView = null;
                listener.onLoadResult(url, SystemClock.elapsedRealtime() - lastStartTime, false, 0);
            }

            @Override
            public final void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + view.getUrl());
                // url here is this callback's parameter, which shadows the outer url, so the
                // reported URL is the one the WebView finished on.
                listener.onLoadResult(url, SystemClock.elapsedRealtime() - lastStartTime, true, 0);
            }

            @Override
            public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                AdLogger.warn(StringDecoder2.decode(""), StringDecoder2.decode("") + errorCode + " " + description);
                listener.onLoadResult(url, SystemClock.elapsedRealtime() - lastStartTime, false, 0);
            }

            @TargetApi(23)
            @Override
            public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures are forwarded to the legacy overload and reported.
                // Subresource errors are ignored.
                if (request.isForMainFrame()) {
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }

            @TargetApi(23)
            @Override
            public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (request.isForMainFrame()) {
                    // HTTP errors such as 404 take the same path, with the status code as the
                    // error code.
                    onReceivedError(view, errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), request.getUrl().toString());
                }
            }
        });

        // Sizes the unattached view to the screen width and the screen height minus 55 dp. A
        // 1080x2340 screen at density 3 gives 1080 by 2175.
        webView.setLeft(0);
        webView.setTop(0);
        webView.setRight(DisplayUtils.getScreenWidth(AppContext.context));
        webView.setBottom(DisplayUtils.getScreenHeight(AppContext.context) - DisplayUtils.dp2px(AppContext.context, 55));

        webView.loadUrl(url);
    }

    final boolean usesWebView() {
        // Only types 3 and 4 hand their WebView to the landing page.
        return adType == 3 || adType == 4;
    }
}
