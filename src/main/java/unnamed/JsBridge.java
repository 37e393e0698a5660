package unnamed;

import android.webkit.JavascriptInterface;

/**
 * Object the search page's script reaches as "Android" (GoogleSearchActivity). The script that
 * LoadingWebViewClient injects after each page load (its text is hidden) reports a click on a
 * result: the next page load then counts toward the search task (ExtraTaskTimeHelper.awaitingLoad).
 */
public final class JsBridge {
    @JavascriptInterface
    public void onLinkClicked() {
        ExtraTaskTimeHelper.setAwaitingLoad(true);
    }
}
