/*
 * Every public method builds a script call and funnels it through runScript. runScript turns the
 * function name and optional JSON into a javascript: call and posts it to the main looper, where
 * the WebView evaluates it. Each method differs only in how it packs the argument object: none, a
 * single value, or the ad, view and optional data objects.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Sends the measurement events of ad sessions to the scripts in their WebViews, on the main
 * thread: a call of the named script function with its JSON arguments.
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void runScript(final WebView view, String function, JSONObject data) {
        // A null view or function name drops the event, and nothing is posted.
        if (view == null || function == null) {
            return;
        }
        // For example, function "f" with data {"value":1} gives "javascript: f({"value":1})". With
        // null data the call becomes "javascript: f()".
        final String script = "javascript: " + function + "(" + (data == null ? "" : data.toString()) + ")";
        // WebView methods must be called on the main thread, so the call is posted there even when
        // runScript is called from the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                view.evaluateJavascript(script, null);
            }
        });
    }

    public void publish(WebView view, String name) {
        runScript(view, name, null);
    }

    public void publishWithData(WebView view, String name, JSONObject data) {
        runScript(view, name, data);
    }

    public void sendEvent(WebView view, String name, Object value) {
        JSONObject data = new JSONObject();
        Guard.put(data, "value", value);
        runScript(view, name, data);
    }

    public void track(WebView view, String name) {
        runScript(view, name, null);
    }

    public void dispatch(WebView view, String name, JSONObject ad, JSONObject viewJson, JSONObject data) {
        JSONObject all = new JSONObject();
        Guard.put(all, "ad", ad);
        Guard.put(all, "view", viewJson);
        // The data key is left out entirely when there is no data, rather than being set to null.
        if (data != null) {
            Guard.put(all, "data", data);
        }
        runScript(view, name, all);
    }

    public void setScale(WebView view, float scale) {
        JSONObject data = new JSONObject();
        Guard.put(data, "scale", scale);
        runScript(view, "", data);
    }
}
