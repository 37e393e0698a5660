package sg.bigo.ads.api.model;

/** What the app tells about itself in its ad requests: its channel and its user. */
public interface AppInfo {
    String getChannelId();

    String getUserId();
}
