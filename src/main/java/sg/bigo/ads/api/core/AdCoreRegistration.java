package sg.bigo.ads.api.core;

/** Adds a listener of the app's front/back state to {@link AdCore} (posted to the main thread). */
public final class AdCoreRegistration implements Runnable {
    private final AdCore core;
    private final AdCore.AppStateListener listener;

    public AdCoreRegistration(AdCore core, AdCore.AppStateListener listener) {
        this.core = core;
        this.listener = listener;
    }

    @Override
    public void run() {
        core.addListener(listener);
    }
}
