package unnamed;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * WebViewBridge
 * <p>
 * 持有WebView实例并向其中的脚本派发事件的类。
 */
public abstract class WebViewBridge {
	public int state;
	public long startTime;
	public ActionDispatcher impressionTracker;
	public ResourceCloser adInteraction;
	public WebViewRef webViewRef;

	public WebViewBridge() {
		resetState();
		webViewRef = new WebViewRef(null);
	}

	/**
	 * Dispatches an event on this target, attaching additional data payload.
	 *
	 * @param event The event to send.
	 * @param session The session whose data is attached.
	 * @param data Extra JSON data to be interpreted by the JS tracker.
	 */
	protected final void dispatchEvent(ActiveAnimation event, WebBridgeSession session,
	                                   @Nullable JSONObject data) {
		String name = event.name;
		JSONObject ad = new JSONObject();
		Guard.put(ad, StringDecoder2.decode(""), StringDecoder2.decode(""));
		Guard.put(ad, StringDecoder2.decode(""), session.listener);
		Guard.put(ad, StringDecoder2.decode(""), DeviceInfo.buildDeviceInfo());
		JSONArray events = new JSONArray();
		events.put(StringDecoder2.decode(""));
		events.put(StringDecoder2.decode(""));
		Guard.put(ad, StringDecoder2.decode(""), events);
		JSONObject contextJson = new JSONObject();
		Guard.put(contextJson, StringDecoder2.decode(""), session.host.first);
		Guard.put(contextJson, StringDecoder2.decode(""), session.host.second);
		Guard.put(ad, StringDecoder2.decode(""), contextJson);
		JSONObject customJson = new JSONObject();
		Guard.put(customJson, StringDecoder2.decode(""), StringDecoder2.decode(""));
		Guard.put(customJson, StringDecoder2.decode(""),
				AppContext.getInstance().context.getApplicationContext().getPackageName());
		Guard.put(ad, StringDecoder2.decode(""), customJson);
		if (session.baseUrl != null) {
			Guard.put(ad, StringDecoder2.decode(""), session.baseUrl);
		}
		if (session.token != null) {
			Guard.put(ad, StringDecoder2.decode(""), session.token);
		}
		JSONObject viewJson = new JSONObject();
		for (UrlRecord property : Collections.unmodifiableList(session.pendingCallbacks)) {
			Guard.put(viewJson, property.key, property.label);
		}
		SessionManager.getInstance().dispatch(getWebView(), name, ad, viewJson, data);
	}

	public final void evaluateScript(String javaScript) {
		SessionManager.getInstance().runScript(getWebView(), javaScript, null);
	}

	public final WebView getWebView() {
		return webViewRef.get();
	}

	/**
	 * Dispatches an event on this target without extra data.
	 *
	 * @param event event to send.
	 * @param session session whose data is attached.
	 */
	public void sendEvent(ActiveAnimation event, WebBridgeSession session) {
		dispatchEvent(event, session, null);
	}

	/**
	 * Clears the held WebView reference.
	 */
	public void release() {
		webViewRef.clear();
	}

	/**
	 * Runs the given script call with its data in the held WebView.
	 */
	public final void callJs(String function, JSONObject data) {
		SessionManager.getInstance().runScript(getWebView(), function, data);
	}

	/**
	 * Sets the WebView this bridge works on.
	 */
	final void attachWebView(@NonNull WebView webView) {
		webViewRef = new WebViewRef(webView);
	}

	public final void setScale(float scale) {
		SessionManager.getInstance().setScale(getWebView(), scale);
	}

	/**
	 * Hook for subclasses; does nothing by default.
	 */
	public void onReset() {}

	/**
	 * Records the current time and puts the bridge back into the idle state.
	 */
	public final void resetState() {
		startTime = System.nanoTime();
		state = State.IDLE;
	}

	/**
	 * 状态常量
	 */
	public static final class State {
		public static final int IDLE = 1;
		public static final int READY = 3;
		public static final int LOADING = 2;
		private static final int[] VALUES;

		static {
			VALUES = new int[]{IDLE, LOADING, READY};
		}

		protected State() {
		}
	}
}
