package unnamed;

import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Holds the state of one WebView bridge: host, view, interface name, token, verification listener
 * and the callback records it was created with.
 */
public final class WebBridgeSession {
    public final StringPair2 host;
    final WebView webView;
    final String interfaceName;
    public final List<UrlRecord> pendingCallbacks;
    public final Map<String, UrlRecord> callbacksById;
    public final VerificationScript listener;
    @Nullable
    public final String baseUrl;
    public final String token;
    public WebBridgeSession(StringPair2 host,WebView webView, String interfaceName,List<UrlRecord> callbacks,String token,VerificationScript verificationScript) {
        this.pendingCallbacks = new ArrayList<>();
        this.callbacksById = new HashMap<>();
        this.host = host;
        this.webView = webView;
        this.interfaceName = interfaceName;
        this.listener = verificationScript;
        // A null list leaves both collections empty; otherwise each record goes into
        // pendingCallbacks in order and into callbacksById under a fresh random UUID, so a record
        // listed twice gets two ids.
        if (callbacks!=null){
            this.pendingCallbacks.addAll(callbacks);
            for (UrlRecord callback : callbacks) {
                String cid=UUID.randomUUID().toString();
                callbacksById.put(cid,callback);
            }
        }
        // baseUrl is null for every session built here.
        this.baseUrl=null;
        this.token=token;
    }
}
