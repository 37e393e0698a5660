package sg.bigo.ads.core.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

/** The SDK's WebView: javascript and storage on, no file access. */
public class WebViewProvider extends WebView {
    @SuppressLint("SetJavaScriptEnabled")
    public WebViewProvider(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    /** A new WebView, or null where the device has none. */
    @Nullable
    public static WebViewProvider create(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return new WebViewProvider(context);
        } catch (Throwable e) {
            return null;
        }
    }
}
