/*
 * Hosts a WebView with a loading progress bar for subclasses. onCreate calls initContent before it
 * looks up R.id.webview and R.id.progress_bar, so the layout holding both must be in place by the
 * end of initContent. The settings are then applied, and a chrome client shows progress below 100
 * and hides the bar at 100. onDestroy clears the cache, history and form data, loads about:blank
 * and destroys the WebView.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.funny.play.cash.rewards.R;

public abstract class BaseWebViewActivity extends ImmersiveActivity {
    private WebView webView;
    private ProgressBar progressBar;

    /**
     * Called once in onCreate, after super.onCreate and before the view lookups.
     */
    public abstract void initContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
        View findViewById = findViewById(R.id.webview);
        RuntimeChecks.requireNotNullValue(findViewById, "findViewById<WebView>(R.id.webview)");
        this.webView = (WebView) findViewById;
        View findViewById2 = findViewById(R.id.progress_bar);
        RuntimeChecks.requireNotNullValue(findViewById2, "findViewById<ProgressBar>(R.id.progress_bar)");
        this.progressBar = (ProgressBar) findViewById2;
        WebView webView2 = this.webView;
        if (webView2 == null) {
            RuntimeChecks.throwUninitialized("webView");
            webView2 = null;
        }
        configureWebView(webView2);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    /**
     * clearCache(true) also removes the disk cache. about:blank replaces the current page before
     * destroy() releases the view.
     */
    private final void releaseWebView() {
        WebView webView2 = this.webView;
        WebView webView3 = null;
        if (webView2 == null) {
            RuntimeChecks.throwUninitialized("webView");
            webView2 = null;
        }
        webView2.clearCache(true);
        WebView webView4 = this.webView;
        if (webView4 == null) {
            RuntimeChecks.throwUninitialized("webView");
            webView4 = null;
        }
        webView4.clearHistory();
        WebView webView5 = this.webView;
        if (webView5 == null) {
            RuntimeChecks.throwUninitialized("webView");
            webView5 = null;
        }
        webView5.clearFormData();
        WebView webView6 = this.webView;
        if (webView6 == null) {
            RuntimeChecks.throwUninitialized("webView");
            webView6 = null;
        }
        webView6.loadUrl("about:blank");
        WebView webView7 = this.webView;
        if (webView7 == null) {
            RuntimeChecks.throwUninitialized("webView");
        } else {
            webView3 = webView7;
        }
        webView3.destroy();
    }

    private final void configureWebView(WebView webView2) {
        if (webView2 != null) {
            WebSettings settings = webView2.getSettings();
            RuntimeChecks.requireNotNullValue(settings, "webView.settings");
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(false);
            settings.setSavePassword(false);
            // When online, LOAD_DEFAULT (-1) follows the normal HTTP cache rules. When offline,
            // LOAD_CACHE_ELSE_NETWORK (1) serves cached copies even if they are stale. The choice
            // is made only once, at setup.
            if (NetworkChecker.isConnected(webView2.getContext().getApplicationContext())) {
                settings.setCacheMode(-1);
            } else {
                settings.setCacheMode(1);
            }
            // http resources on an https page are blocked.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            // 2 is View.LAYER_TYPE_HARDWARE.
            webView2.setLayerType(2, null);
            // Page text stays at 100% regardless of the system font scale.
            settings.setTextZoom(100);
            settings.setDatabaseEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setSupportMultipleWindows(false);
            settings.setBlockNetworkImage(false);
            // file: URLs may load, but scripts in them cannot read other files or other origins.
            settings.setAllowFileAccess(true);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // Together with overview mode and wide viewport being off, pages are laid out at the
            // view's own width.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadWithOverviewMode(false);
            settings.setUseWideViewPort(false);
            settings.setDomStorageEnabled(true);
            settings.setNeedInitialFocus(true);
            settings.setDefaultTextEncodingName("utf-8");
            settings.setDefaultFontSize(16);
            settings.setMinimumFontSize(12);
            settings.setGeolocationEnabled(true);
        }
        // Called even when the view is null; setChromeClient checks for null itself.
        setChromeClient(webView2);

    }

    private final void setChromeClient(WebView webView2) {
        if (webView2 != null) {
            webView2.setWebChromeClient(new WebChromeClient() {
                // i is the load progress, from 0 to 100.
                public void onProgressChanged(WebView webView, int i) {
                    RuntimeChecks.requireNotNullParam(webView, "view");
                    ProgressBar progressBar2 = null;
                    if (i == 100) {
                        ProgressBar access$getProgressBar$p = BaseWebViewActivity.getProgressBar(BaseWebViewActivity.this);
                        if (access$getProgressBar$p == null) {
                            RuntimeChecks.throwUninitialized("progressBar");
                        } else {
                            progressBar2 = access$getProgressBar$p;
                        }
                        progressBar2.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(webView.getTitle())) {
                        }
                    } else {
                        ProgressBar progressBar3 = BaseWebViewActivity.getProgressBar(BaseWebViewActivity.this);
                        if (progressBar3 == null) {
                            RuntimeChecks.throwUninitialized("progressBar");
                            progressBar3 = null;
                        }
                        // 8 is View.GONE. A bar hidden after one finished load is shown again when
                        // the next load reports progress.
                        if (progressBar3.getVisibility() == 8) {
                            ProgressBar progressBar4 = BaseWebViewActivity.getProgressBar(BaseWebViewActivity.this);
                            if (progressBar4 == null) {
                                RuntimeChecks.throwUninitialized("progressBar");
                                progressBar4 = null;
                            }
                            progressBar4.setVisibility(View.VISIBLE);
                        }
                        ProgressBar progressBar5 = BaseWebViewActivity.getProgressBar(BaseWebViewActivity.this);
                        if (progressBar5 == null) {
                            RuntimeChecks.throwUninitialized("progressBar");
                        } else {
                            progressBar2 = progressBar5;
                        }
                        progressBar2.setProgress(i);
                    }
                    super.onProgressChanged(webView, i);
                }
            });
        }
    }

    /**
     * Static accessor that the anonymous chrome client uses to reach the progress bar.
     */
    public static final ProgressBar getProgressBar(BaseWebViewActivity webViewActivity2) {
        return webViewActivity2.progressBar;

    }
}
