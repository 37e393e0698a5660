package sg.bigo.ads.api.model;

/** The app-level SDK config: app and slot, lifetime, load policy, and the bid texts by key. */
public interface AdInfo {
    ParcelableText findText(String key);

    long getTtl();

    String getAppId();

    String getSlotId();

    boolean isActive();

    String getAdType();

    Timing getTiming();

    String getRequestId();

    SourceConfig getSourceConfig();

    String getTrackingId();

    PolicyInfo getPolicy();

    int getPriority();

    /** How the SDK sends the trackers of its ads. */
    sg.bigo.ads.api.core.AdInstance getApiSettings();
}
