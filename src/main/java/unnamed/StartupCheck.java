package unnamed;

/** Checked when the startup config entry arrives. */
public interface StartupCheck {
    void check();
}
