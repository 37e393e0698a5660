package sg.bigo.ads.api;

import android.view.ViewGroup;

/** A splash ad, shown inside a container of the app's window. */
public interface SplashAd extends Ad {
    void showInAdContainer(ViewGroup container);

    void setAdInteractionListener(SplashAdInteractionListener listener);
}
