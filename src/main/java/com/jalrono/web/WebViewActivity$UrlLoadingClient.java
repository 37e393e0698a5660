/*
 * WebViewClient that loads every requested URL in the same WebView and returns true, so navigation
 * stays inside this view instead of being handed elsewhere.
 */
package com.jalrono.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.Intrinsics;

public final class WebViewActivity$UrlLoadingClient extends WebViewClient {
    WebViewActivity$UrlLoadingClient() {
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        webView.loadUrl(str);
        return true;
    }
}
