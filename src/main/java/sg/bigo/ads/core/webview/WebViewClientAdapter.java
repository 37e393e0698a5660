package sg.bigo.ads.core.webview;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A WebViewClient that survives the loss of the renderer: it tells {@link #onRenderGone} and goes on. */
public class WebViewClientAdapter extends WebViewClient {
    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        onRenderGone(detail);
        return true;
    }

    public void onRenderGone(RenderProcessGoneDetail detail) {
    }
}
