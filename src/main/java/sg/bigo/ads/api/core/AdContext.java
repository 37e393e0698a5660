package sg.bigo.ads.api.core;

import java.util.Map;

import sg.bigo.ads.api.AdResponse;
import sg.bigo.ads.api.model.AdRequestInfo;

/**
 * What an ad object works with: its {@link AdBundle}, the values of its tracker macros, how the
 * app wants it played, how often it was retried, and its session timing.
 */
public class AdContext extends AdBundle {
    /** How the app wants the ad played. */
    public static class Options {
        public boolean mute = true;
        public boolean autoReplay;
        public Object vastConfig;

        public boolean isMute() {
            return mute;
        }

        public boolean isAutoReplay() {
            return autoReplay;
        }

        public Object getVastConfig() {
            return vastConfig;
        }
    }

    /** How often the load of this ad was tried again. */
    public static final class RetryPolicy {
        public int retryCount;

        public int getRetryCount() {
            return retryCount;
        }
    }

    /** The timing of the ad's session. */
    public static final class Session {
        public final AdTiming timing;

        Session(AdTiming timing) {
            this.timing = timing;
        }
    }

    public final Map<String, String> macroContext;
    public final Options options = new Options();
    public final RetryPolicy retryPolicy = new RetryPolicy();
    public final Session session;

    public AdContext(AdRequestInfo requestInfo, AdResponse response, AdItem adItem, Map<String, String> macroContext) {
        super(requestInfo, response, adItem);
        this.macroContext = macroContext;
        this.session = new Session(response.timing);
    }

    /** Whether images of the ad may be kept in the memory cache. */
    public boolean getLoadParam() {
        return true;
    }
}
