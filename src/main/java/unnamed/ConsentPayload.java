package unnamed;

/** The event published when the app's default for data collection changes. */
public final class ConsentPayload {
    public final boolean enabled;

    public ConsentPayload(boolean enabled) {
        this.enabled = enabled;
    }
}
