/*
 * Immutable configuration made with its Builder. build copies the builder's current values, so
 * later builder changes do not affect a config already built.
 */
package sg.bigo.ads.api;

/** How the app starts the SDK: its app id, channel, user facts and the debug switch. */
public final class AdConfig {
    /**
     * Filled from the builder's appId.
     */
    private final String appKey;
    private final boolean debug;
    private final String channel;
    private final int age;
    private final int gender;
    private final long activatedTime;

    private AdConfig(Builder builder) {
        this.appKey = builder.appId;
        this.debug = builder.debug;
        this.channel = builder.channel;
        this.age = builder.age;
        this.gender = builder.gender;
        this.activatedTime = builder.activatedTime;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getChannel() {
        return channel;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public long getActivatedTime() {
        return activatedTime;
    }

    /**
     * Unset fields keep Java defaults: null strings, false, and 0 for age, gender and activated
     * time.
     */
    public static final class Builder {
        private String appId;
        private boolean debug;
        private String channel;
        private int age;
        private int gender;
        private long activatedTime;

        /**
         * Each setter returns the builder so calls chain, and a repeated call keeps the last
         * value.
         */
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setAge(int age) {
            this.age = age;
            return this;
        }

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public Builder setActivatedTime(long activatedTime) {
            this.activatedTime = activatedTime;
            return this;
        }

        /**
         * Nothing is checked, so a missing app id stays null; each call returns a new config.
         */
        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
