/*
 * Singleton entry point that checks each report against the configuration, the opt-out state and
 * the enabled flag before passing it to the uploader. config and uploader are public fields, and
 * both must be set from outside before anything is sent.
 */
package sg.bigo.ads.core.report2;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.prefs.AppPrefs;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.core.report.config2.ReportConfig;
import sg.bigo.ads.core.report.event.EventUploader;

import unnamed.StringDecoder2;

public final class EventReporter {

    private static final EventReporter INSTANCE = new EventReporter();

    public ReportConfig config;
    public final AtomicBoolean enabled = new AtomicBoolean(false);
    public EventUploader uploader;

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public final void report(String eventName, Map<String, String> eventData) {
        String message;
        // The config check comes first, so when there is no config even an opted-out report is
        // logged.
        if (config == null) {
            message = StringDecoder2.decode("").concat(String.valueOf(eventName));
        } else if (AppPrefs.isOptedOut()) {
            return;
        } else if (!enabled.get()) {
            message = StringDecoder2.decode("");
        } else if (StringUtils.isEmpty(eventName) || eventData == null || !config.isAllowed(eventName)) {
            message = StringDecoder2.decode("").concat(String.valueOf(eventName));
        } else {
            // If no uploader is set, an allowed report is dropped silently.
            EventUploader eventUploader = uploader;
            if (eventUploader != null) {
                eventUploader.enqueue(eventName, eventData);
                return;
            }
            return;
        }
        AdLogger.log(0, StringDecoder2.decode(""), message);
    }
}
