package sg.bigo.ads.core.settings;

import org.json.JSONObject;

/** The SDK section of the SDK config: whether banners may show videos, and how many. */
public final class SdkConfig {
    public static final SdkConfig INSTANCE = new SdkConfig();

    public static final class Holder {
        public static SdkConfig get() {
            return INSTANCE;
        }
    }

    /** Whether banners show videos, and the value of that switch. */
    public static final class VideoSwitch {
        volatile boolean enabled;
        volatile int value;

        public boolean isEnabled() {
            return enabled;
        }

        public int getValue() {
            return value;
        }
    }

    private final VideoSwitch bannerVideo = new VideoSwitch();

    private SdkConfig() {
    }

    public VideoSwitch getBannerVideoConfig() {
        return bannerVideo;
    }

    public synchronized void a(JSONObject json) {
        if (json == null) {
            return;
        }
        bannerVideo.value = json.optInt("banner_video", bannerVideo.value);
        bannerVideo.enabled = bannerVideo.value > 0;
    }
}
