/*
 * Wraps a ViewBinder2 session, which the constructor casts to ActiveAnimation, and relays data,
 * state and media reports to an optional ActionDispatcher. The constructor installs a new
 * ResourceCloser in the bridge's adInteraction slot and refuses a bridge that already has one. It
 * then publishes a start message to the session's web view, sending a JSON payload only when a
 * dispatcher is present, and marks the resource loaded. finish closes the helper, while release
 * resets the session and drops the dispatcher. After release, every report method returns at once.
 */
package sg.bigo.ads.core.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import sg.bigo.ads.common.log.AdLogger;

import unnamed.ActionDispatcher;
import unnamed.ActiveAnimation;
import unnamed.Checks2;
import unnamed.EmptyPayload;
import unnamed.Guard;
import unnamed.ResourceCloser;
import unnamed.StringDecoder2;
import unnamed.SessionManager;
import unnamed.ValuePayload;
import unnamed.ViewBinder2;
import unnamed.WebViewBridge;

public final class AdSessionWrapper {
    @NonNull
    private final ViewBinder2 adSession;
    /**
     * Null when the session was built without a dispatcher or after release; each report method
     * checks it first and otherwise does nothing.
     */
    public ActionDispatcher listener;
    public boolean ready = false;
    /**
     * Created once in the constructor and shared with the bridge through its adInteraction slot;
     * finish closes it.
     */
    @NonNull
    private final ResourceCloser sessionHelper;

    public static final class EventType {
        public static final int TYPE_FOUR = 4;
        public static final int TYPE_ONE = 1;
        public static final int TYPE_THREE = 3;
        public static final int TYPE_TWO = 2;
        private static final int[] VALUES = {TYPE_ONE, TYPE_TWO, TYPE_THREE, TYPE_FOUR};

        /**
         * Returns a copy, so a caller that edits the array cannot change VALUES.
         */
        public static int[] values() {
            return VALUES.clone();
        }

        protected EventType() {
        }
    }

    public static final class StateType {
        public static final int STATE_FIVE = 5;
        public static final int STATE_FOUR = 4;
        public static final int STATE_ONE = 1;
        public static final int STATE_THREE = 3;
        public static final int STATE_TWO = 2;
        private static final int[] VALUES = {STATE_ONE, STATE_TWO, STATE_THREE, STATE_FOUR, STATE_FIVE};

        /**
         * Returns a copy, so a caller that edits the array cannot change VALUES.
         */
        public static int[] values() {
            return VALUES.clone();
        }

        protected StateType() {
        }
    }

    AdSessionWrapper(@NonNull ViewBinder2 viewBinder2, @Nullable ActionDispatcher actionDispatcher) {
        this.adSession = viewBinder2;
        this.listener = actionDispatcher;
        // Only ActiveAnimation instances are accepted; any other ViewBinder2 throws
        // ClassCastException here, before any state changes.
        ActiveAnimation activeAnimation = (ActiveAnimation) viewBinder2;
        Checks2.checkNotNull(viewBinder2, StringDecoder2.decode(""));
        // One helper per bridge: a second wrapper over the same session throws here and leaves the
        // existing helper in place.
        if (activeAnimation.bridge.adInteraction != null) {
            throw new IllegalStateException(StringDecoder2.decode(""));
        }
        // All checks run before the helper is installed, so a failed check leaves the bridge slot
        // empty.
        Checks2.checkNotFinished(activeAnimation);
        this.sessionHelper = new ResourceCloser(activeAnimation);
        activeAnimation.bridge.adInteraction = this.sessionHelper;
        // With a dispatcher, the start message carries a ValuePayload built from the empty payload
        // and turned into JSON; without one, the branch below publishes with no data.
        if (this.listener != null) {
            try {
                EmptyPayload empty = EmptyPayload.EMPTY;
                Checks2.checkNotNull(empty, StringDecoder2.decode(""));
                ValuePayload valuePayload = new ValuePayload(empty);
                Checks2.checkState(this.sessionHelper.resource);
                Checks2.checkAvailable(this.sessionHelper.resource);
                ActiveAnimation resource = this.sessionHelper.resource;
                JSONObject payload = valuePayload.toJson();
                resource.prepare();
                WebViewBridge bridge = resource.bridge;
                SessionManager.getInstance().publishWithData(bridge.getWebView(), StringDecoder2.decode(""), payload);
                // Set only after publish returns. If any step above throws, the exception is
                // swallowed, loaded keeps its earlier value and the wrapper is still constructed.
                resource.loaded = true;
                logMessage(StringDecoder2.decode(""));
                // Skips the no-data publish below so the start message is sent only once.
                return;
            } catch (Exception e) {
                return;
            }
        }
        try {
            // Same order as the branch above: state and availability checks, prepare, publish, and
            // then the loaded flag.
            Checks2.checkState(this.sessionHelper.resource);
            Checks2.checkAvailable(this.sessionHelper.resource);
            ActiveAnimation resource = this.sessionHelper.resource;
            resource.prepare();
            WebViewBridge bridge = resource.bridge;
            SessionManager.getInstance().publish(bridge.getWebView(), StringDecoder2.decode(""));
            resource.loaded = true;
            logMessage(StringDecoder2.decode(""));
        } catch (Exception e2) {
        }
    }

    public final void finish() {
        try {
            // A failure while closing is swallowed, and in that case the message below is not
            // logged.
            this.sessionHelper.close();
            logMessage(StringDecoder2.decode(""));
        } catch (Exception e) {
        }
    }

    public final void logMessage(String str) {
        // Places the given text between decoded fragments and the session label, then prints at
        // fixed levels 0 and 3.
        AdLogger.print(0, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(str).append(StringDecoder2.decode("")).append(this.adSession.getLabel()).append(StringDecoder2.decode("")).toString());
    }

    public final void reportData(ValuePayload reportData) {
        ActionDispatcher actionDispatcher = this.listener;
        if (actionDispatcher == null) {
            return;
        }
        // A null payload fails here, before any JSON is built or anything reaches the web view.
        Checks2.checkNotNull(reportData, StringDecoder2.decode(""));
        Checks2.checkState(actionDispatcher.view);
        JSONObject jSONObject = new JSONObject();
        // The payload goes into a new JSON object under a single key and is passed to the
        // dispatcher view's callJs.
        Guard.put(jSONObject, StringDecoder2.decode(""), reportData);
        actionDispatcher.view.bridge.callJs(StringDecoder2.decode(""), jSONObject);
        logMessage(new StringBuilder(StringDecoder2.decode("")).append(reportData.toString()).toString());
    }

    public final void reportState(int i) {
        String decode;
        if (this.listener == null) {
            return;
        }
        // Codes 1 to 4 map to onInit, onUpdate, onStop and onClear; any other code calls nothing
        // and logs nothing. For example, reportState(3) calls onStop and then logs once.
        switch (i) {
            case 1:
                this.listener.onInit();
                decode = "";
                break;
            case 2:
                this.listener.onUpdate();
                decode = "";
                break;
            case 3:
                this.listener.onStop();
                decode = "";
                break;
            case 4:
                // Logs its own message and returns, so the shared log call after the switch is not
                // reached.
                this.listener.onClear();
                logMessage(StringDecoder2.decode(""));
                return;
            default:
                return;
        }
        logMessage(StringDecoder2.decode(decode));
    }

    public final void release() {
        // Does not close sessionHelper; that is done only by finish.
        this.adSession.reset();
        this.listener = null;
    }

    public final void reportMedia(int i) {
        String decode;
        if (this.listener == null) {
            return;
        }
        // Codes 1 to 5 map to onResume, onStart, onReset, onPause and onRefresh; other codes are
        // ignored. For example, reportMedia(4) calls onPause and then logs.
        switch (i) {
            case 1:
                this.listener.onResume();
                decode = "";
                break;
            case 2:
                this.listener.onStart();
                decode = "";
                break;
            case 3:
                this.listener.onReset();
                decode = "";
                break;
            case 4:
                this.listener.onPause();
                decode = "";
                break;
            case 5:
                // Like case 4 in reportState, this logs directly and returns instead of going
                // through the shared log call.
                this.listener.onRefresh();
                logMessage(StringDecoder2.decode(""));
                return;
            default:
                return;
        }
        logMessage(StringDecoder2.decode(decode));
    }
}
