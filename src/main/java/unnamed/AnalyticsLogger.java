/*
 * Offers a static event-logging entry point; its empty body ignores the context, event name and
 * parameters.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public class AnalyticsLogger {
    public static void logEvent(Context context, String event, Map<String, Object> params) {}
}
