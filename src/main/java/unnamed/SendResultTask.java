/*
 * Background task that saves its JSON through the accessor and then notifies the registered
 * listeners that match. doInBackground skips the save when Guard reports the stored JSON as the
 * same, and otherwise writes it and returns its text. onPostExecute passes that text to
 * notifyListener. For non-empty text, notifyListener marks each matching listener's bridge as
 * LOADING and tracks the text on its web view, then always calls the base notifyListener.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

/**
 * 功能: 在后台保存JSON数据并通知匹配的监听器
 */
public final class SendResultTask extends BaseJsonEntity {
    /**
     * 构造方法，创建一个SendResultTask实例对象
     *
     * @param accessor  json访问器
     * @param params    参数
     * @param json      json数据
     * @param createdAt 创建时间
     */
    public SendResultTask(JsonTask.JsonAccessor accessor, HashSet<String> params, JSONObject json, long createdAt) {
        super(accessor, params, json, createdAt);
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        if (Guard.isSameJson(this.json, this.accessor.getJson())) {
            // Returning null makes notifyListener skip the listener loop, because
            // TextUtils.isEmpty(null) is true. The base notifyListener is still called, with null.
            return null;
        }
        this.accessor.setJson(this.json);
        return this.json.toString();
    }

    @Override
    protected final void onPostExecute(Object result) {
        this.notifyListener((String) result);
    }

    @Override
    protected final void notifyListener(String string) {
        if (!TextUtils.isEmpty(string)) {
            CallbackRegistry registry = CallbackRegistry.getInstance();
            if (null != registry) {
                for (ActiveAnimation activeAnimation : Collections.unmodifiableCollection(registry.listeners)) {
                    // A listener matches only if its id is one of this task's keys.
                    if (this.keys.contains(activeAnimation.id)) {
                        WebViewBridge bridge = activeAnimation.bridge;
                        // Only bridges that started no later than the task's creation time are
                        // updated. For example, createdAt 100 with startTime 120 is skipped.
                        if (this.createdAt >= bridge.startTime) {
                            bridge.state = WebViewBridge.State.LOADING;
                            SessionManager.getInstance().track(bridge.getWebView(), string);
                        }
                    }
                }
            }
        }
        super.notifyListener(string);
    }
}
