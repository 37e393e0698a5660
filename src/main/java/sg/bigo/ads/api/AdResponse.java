package sg.bigo.ads.api;

import java.util.HashMap;
import java.util.Map;

import sg.bigo.ads.api.core.AdTiming;

/**
 * One ad load as the SDK runs it: the slot and type asked for, how many ads, the timeout, the
 * context it was asked in (session, placement, trace, scene, app and visibility state), its
 * timing, and what came back (ad id, response id, status, cached answer).
 */
public class AdResponse {
    /** Options the app gave the load. */
    public static final class Options {
        public int mode;
        public String extra;
    }

    public final AdTiming timing = new AdTiming();
    public final Options options = new Options();
    private final Map<String, Object> customParams = new HashMap<>();
    private final int adType;

    public int adCount = 1;
    public int cachedAdCount;
    public int timeout;
    public String adId;
    public String responseId;
    public int status;
    public String cacheData;

    private int code;
    private int appState;
    private int visibilityState;
    private int state;

    public AdResponse(int adType) {
        this.adType = adType;
        this.timing.startTime = android.os.SystemClock.elapsedRealtime();
    }

    public int getAdType() {
        return adType;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setRequestContext(String sessionId, String placementId, String traceId) {
        timing.sessionId = sessionId;
        timing.requestId = placementId;
        timing.traceId = traceId;
    }

    public void setLoadContext(String scene, int source, String extra) {
        timing.sourceName = scene;
        timing.loadType = source;
        timing.extraInfo = extra;
    }

    /** The app's state (front or back) and its screen's visibility when the load was sent. */
    public void setAppState(int appState) {
        this.appState = appState;
    }

    public void setVisibilityState(int visibilityState) {
        this.visibilityState = visibilityState;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Parameters the app adds to the load's request. */
    public Map<String, Object> getCustomParams() {
        return customParams;
    }
}
