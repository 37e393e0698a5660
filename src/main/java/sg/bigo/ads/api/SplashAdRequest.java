/*
 * Holds the slot id of a splash load, copied from the Builder at build time; no check is made, so
 * a null or unknown id reaches the loader, which fails it with 1001.
 */
package sg.bigo.ads.api;

/** What a splash ad load asks for: the ad slot. */
public final class SplashAdRequest {
    private final String slotId;

    private SplashAdRequest(Builder builder) {
        this.slotId = builder.slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    public static final class Builder {
        private String slotId;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public SplashAdRequest build() {
            return new SplashAdRequest(this);
        }
    }
}
