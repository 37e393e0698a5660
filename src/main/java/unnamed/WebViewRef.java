/*
 * Holds a WebView weakly, so this reference alone does not keep the view from being garbage
 * collected.
 */
package unnamed;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewRef extends WeakReference<WebView> {
    public WebViewRef(WebView inner) {
        super(inner);
    }
}
