package sg.bigo.ads.api;

import sg.bigo.ads.api.core.AdTiming;

public class AdResponse {
    public final AdTiming timing = new AdTiming();
}
