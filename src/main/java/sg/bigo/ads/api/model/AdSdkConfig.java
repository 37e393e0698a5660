package sg.bigo.ads.api.model;

import sg.bigo.ads.api.core.AdInstance;
import sg.bigo.ads.common.Option2;

/** What the started SDK knows: the device and app facts, and its tracker settings. */
public final class AdSdkConfig {
    public static final AdSdkConfig INSTANCE = new AdSdkConfig();
    /** Set when the SDK starts. */
    public static volatile Option2 config;
    private volatile AdInstance adInstance = new AdInstance();

    private AdSdkConfig() {
    }

    public AdInstance getAdInstance() {
        return adInstance;
    }

    public void setAdInstance(AdInstance instance) {
        if (instance != null) {
            adInstance = instance;
        }
    }
}
