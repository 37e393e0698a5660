package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One measurement session of an ad (the concrete {@link ViewBinder2}): its config and context,
 * the bridge to the measurement script in the ad's WebView, the ad view it measures and the
 * views allowed to cover it; started once and finished once.
 */
public final class ActiveAnimation extends ViewBinder2 {
    public final PolicyConfig config;
    public final WebBridgeSession session;
    public final String id = UUID.randomUUID().toString();
    /** The name the session's start event is sent under. */
    public final String name;
    public final WebViewBridge bridge = new WebViewBridge() {
    };
    public final List<ViewSnapshot> snapshots = new ArrayList<>();
    public String transitionName;
    public boolean started;
    public boolean finished;
    public boolean closed;
    public boolean loaded;
    private ViewRef adView = new ViewRef(null);

    public ActiveAnimation(PolicyConfig policyConfig, WebBridgeSession webBridgeSession) {
        this.config = policyConfig;
        this.session = webBridgeSession;
        this.name = StringDecoder2.decode("");
        if (webBridgeSession.webView != null) {
            bridge.attachWebView(webBridgeSession.webView);
        }
    }

    /** Starts the session: it joins the active sessions and tells its script. */
    public void prepare() {
        if (started) {
            return;
        }
        started = true;
        CallbackRegistry registry = CallbackRegistry.getInstance();
        registry.listeners.add(this);
        registry.addListener(this);
        bridge.sendEvent(this, session);
    }

    public boolean isFinished() {
        return finished;
    }

    /** Ends the session: it leaves the active sessions. */
    public void stop() {
        if (finished) {
            return;
        }
        finished = true;
        CallbackRegistry registry = CallbackRegistry.getInstance();
        registry.listeners.remove(this);
        registry.observers.remove(this);
        snapshots.clear();
    }

    /** Whether events can be sent: the session has a script to send them to. */
    public boolean isAvailable() {
        return bridge.getWebView() != null;
    }

    public boolean isActive() {
        return started && !finished;
    }

    public View getView() {
        return adView.get();
    }

    @Override
    public void reset() {
        snapshots.clear();
    }

    @Override
    public String getLabel() {
        return id;
    }

    @Override
    public void onBind(View view) {
        if (!finished && view != null) {
            adView = new ViewRef(view);
            transitionName = view.getClass().getName();
        }
    }

    @Override
    public void onUnbind(View view) {
        if (view != null && view == adView.get()) {
            adView = new ViewRef(null);
        }
    }

    @Override
    public void onRecycle() {
        stop();
        bridge.release();
    }
}
