package sg.bigo.ads.core.webview;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import sg.bigo.ads.common.log.AdLogger;

/** The SDK's WebChromeClient: page console messages go to the SDK log. */
public class WebChromeClientImpl extends WebChromeClient {
    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        AdLogger.print(0, 3, "WebView", message.message());
        return true;
    }
}
