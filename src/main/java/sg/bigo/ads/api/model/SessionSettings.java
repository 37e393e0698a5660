package sg.bigo.ads.api.model;

/** Session report settings from the SDK config. */
public interface SessionSettings {
    boolean isReportEnabled();

    long getMinDuration();

    long getResetInterval();
}
