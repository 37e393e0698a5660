/*
 * Base for hooks around a reporting request: subclasses must implement handleError, while the
 * start, end and success hooks default to calls whose results are discarded.
 */
package unnamed;

import org.json.JSONObject;

public abstract class ReportCallback {
    private static int getDefaultFlag() {
        return 1;
    }

    private static int getDefaultCode() {
        return 1;
    }

    public void onStart(ParamBuilder builder) {
        getDefaultCode();
    }

    public abstract boolean handleError(int code, String message);

    public void onEnd(ParamBuilder builder) {
        getDefaultCode();
    }

    public void onSuccess(ResponseRecord result, JSONObject response) {
        getDefaultFlag();
    }
}
