/*
 * Common contract of a loaded ad: its lifetime and expiry, its bid, its click index and its
 * interaction listener.
 */
package sg.bigo.ads.api;

/** One loaded ad. */
public interface Ad {
    void destroy();

    boolean isExpired();

    AdBid getBid();

    void increaseClickIndex();

    void resetClickIndex();

    void setAdInteractionListener(AdInteractionListener listener);
}
