/*
 * Activity that shows one of two fixed web pages, chosen by the url_flag extra: openPrivacy sets
 * it to 1 and openTerms sets it to 2. The view binding is inflated lazily on first use. onCreate
 * sets the binding as content, wires the back button, the WebView clients and the progress bar,
 * then loads the page. The hardware back key steps back through WebView history before it leaves
 * the activity.
 */
package com.jalrono.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import unnamed.DefaultsMarker;
import unnamed.ImmersiveActivity;
import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.LazyDelegates;
import unnamed.ResultSupplier;
import unnamed.ValueSupplier;
import unnamed.WebViewBinding;

public final class WebViewActivity extends ImmersiveActivity implements View.OnClickListener {
    public static final Launcher launcher = new Launcher(null);
    /**
     * Inflated once, on the first getBinding call, through BindingInitializer.
     */
    private final ValueSupplier binding = LazyDelegates.create(new BindingInitializer());

    private final class BindingInitializer extends LambdaBase<WebViewBinding> implements ResultSupplier<WebViewBinding> {
        public BindingInitializer() {
            super(0);
        }

        @Override // unnamed.ResultSupplier
        public final WebViewBinding invoke() {
            WebViewBinding inflate = WebViewBinding.inflate(LayoutInflater.from(WebViewActivity.this));
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(this))");
            return inflate;
        }
    }

    /**
     * Static accessor so the anonymous WebChromeClient below can reach the private binding.
     */
    public static final WebViewBinding bindingOf(WebViewActivity webViewActivity) {
        return webViewActivity.getBinding();
    }

    private final WebViewBinding getBinding() {
        return (WebViewBinding) this.binding.getValue();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Only the back view is registered with this listener, so any click closes the activity.
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        String url;
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        int intExtra = getIntent().getIntExtra("url_flag", 0);
        // Any other flag, including a missing extra (default 0), finishes the activity and returns
        // before the WebView is set up.
        if (intExtra == 1) {
            url = "http://site.example/pri76.html";
        } else if (intExtra == 2) {
            url = "http://site.example/ter76%20copy.html";
        } else {
            finish();
            return;
        }
        // 1 = load from cache, falling back to the network
        getBinding().webView.getSettings().setCacheMode(1);
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().back.setOnClickListener(this);
        // Keeps link navigation inside this WebView.
        getBinding().webView.setWebViewClient(new WebViewActivity$UrlLoadingClient());
        getBinding().webView.setWebChromeClient(new WebChromeClient() {
            @Override // android.webkit.WebChromeClient
            public void onProgressChanged(WebView webView3, int i) {
                Intrinsics.checkNotNullParameter(webView3, "view");
                // At 100 the bar is hidden (8 is View.GONE). Below that, a hidden bar is made
                // visible again (0) and shows the percentage.
                if (i == 100) {
                    WebViewActivity.bindingOf(WebViewActivity.this).progressBar.setVisibility(8);
                    TextUtils.isEmpty(webView3.getTitle());
                } else {
                    if (WebViewActivity.bindingOf(WebViewActivity.this).progressBar.getVisibility() == 8) {
                        WebViewActivity.bindingOf(WebViewActivity.this).progressBar.setVisibility(0);
                    }
                    WebViewActivity.bindingOf(WebViewActivity.this).progressBar.setProgress(i);
                }
                super.onProgressChanged(webView3, i);
            }
        });
        // The clients are set before loading, so the first page already goes through them.
        getBinding().webView.loadUrl(url);
        getBinding().webView.requestFocus();
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // 4 is KEYCODE_BACK. If the WebView has history, the key goes back a page and is consumed;
        // otherwise default handling applies.
        if (i != 4 || !getBinding().webView.canGoBack()) {
            return super.onKeyDown(i, keyEvent);
        }
        getBinding().webView.goBack();
        return true;
    }

    /**
     * Static entry point that starts this activity with the matching url_flag. The DefaultsMarker
     * argument is ignored.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultsMarker defaultsMarker) {
            this();
        }

        public final void openTerms(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url_flag", 2);
            context.startActivity(intent);
        }

        public final void openPrivacy(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url_flag", 1);
            context.startActivity(intent);
        }
    }
}
