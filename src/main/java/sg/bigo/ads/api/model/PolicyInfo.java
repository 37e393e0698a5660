package sg.bigo.ads.api.model;

/** How often and when ads may load, from the SDK config. */
public interface PolicyInfo {
    int getMode();

    int getLimit();

    int getInterval();

    int getDelay();

    int getDuration();
}
