/*
 * Turns a map of event fields into a JSON object and hands it, with the event name, to a shared
 * uploader. Nothing happens if the user has opted out. The single instance holds the initialized
 * flag and the uploader, and other code must set both before report does anything.
 */
package sg.bigo.ads.core.report;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.prefs.AppPrefs;
import sg.bigo.ads.core.report.queue.EventUploader;

import unnamed.StringDecoder2;

public final class EventReporter {

    private static final EventReporter INSTANCE = new EventReporter();
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public EventUploader uploader;

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public final void report(String str, @NonNull Map<String, Object> map) {
        if (!AppPrefs.isOptedOut()) {
            // Events reported before the flag is set are logged and dropped, not queued for later.
            if (!this.initialized.get()) {
                String message = StringDecoder2.decode("");
                AdLogger.print(0, 3, StringDecoder2.decode(""), message);
                return;
            }
            JSONObject jSONObject = new JSONObject();
            try {
                // putOpt skips null values. A JSONException from one entry stops the copy, but the
                // partly filled object is still recorded.
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    jSONObject.putOpt(entry.getKey(), entry.getValue());
                }
            } catch (JSONException unused) {
            }
            this.uploader.recordEvent(str, jSONObject);
        }
    }
}
