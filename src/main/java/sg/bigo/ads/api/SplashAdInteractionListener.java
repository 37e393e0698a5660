/*
 * Adds to the interaction callbacks of a splash ad calls for when it is skipped and when it
 * finishes.
 */
package sg.bigo.ads.api;

public interface SplashAdInteractionListener extends AdInteractionListener {
    void onAdSkipped();

    void onAdFinished();
}
