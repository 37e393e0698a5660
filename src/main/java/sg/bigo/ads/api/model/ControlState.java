package sg.bigo.ads.api.model;

/** Switches of a slot: enabled, muted, and a count. */
public interface ControlState extends AdExtras {
    boolean isEnabled();

    boolean isMuted();

    int getCount();
}
