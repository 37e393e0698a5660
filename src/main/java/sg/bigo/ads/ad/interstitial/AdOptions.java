package sg.bigo.ads.ad.interstitial;

/** How the page of a full-screen ad offers its close button. */
public final class AdOptions {
    /** Seconds before the close button shows. */
    public int closeDelay;
    /** Seconds the count-down button counts; -1: no count-down. */
    public int closeCountdown = -1;
}
