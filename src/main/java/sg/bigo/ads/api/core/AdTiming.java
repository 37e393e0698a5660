package sg.bigo.ads.api.core;

/**
 * Times and ids of one ad load: when it was asked for, sent, answered, loaded, shown,
 * clicked and closed (elapsed-realtime milliseconds, 0 while not yet), and which session,
 * trace and source it belongs to.
 */
public class AdTiming {
    public long startTime;
    public long requestTime;
    public long responseTime;
    public long loadedTime;
    public long showTime;
    public long clickTime;
    public long closeTime;
    public long eventTime;
    public long sessionStart;
    public long duration;
    /** When the ad was last shown or failed (wall clock). */
    public long updateTime;
    public int loadType;
    public int loadMode;
    public int retryCount;
    public String traceId;
    public String requestId;
    public String sessionId;
    public String sourceName;
    public String extraInfo;
    public String errorMessage;

    public String getTraceId() {
        return traceId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSource() {
        return sourceName;
    }

    public int getLoadType() {
        return loadType;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public long getLoadedTime() {
        return loadedTime;
    }

    public long getEventTime() {
        return eventTime;
    }

    /** Milliseconds from the start of the load until it was loaded. */
    public long getLoadTime() {
        return loadedTime > 0 && startTime > 0 ? loadedTime - startTime : 0;
    }

    public long getShowTime() {
        return showTime;
    }

    public long getClickTime() {
        return clickTime;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public long getSessionStart() {
        return sessionStart;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
