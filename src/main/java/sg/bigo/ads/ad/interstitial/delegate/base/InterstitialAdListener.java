package sg.bigo.ads.ad.interstitial.delegate.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.api.core.AdItem;

/** What the delegates of a full-screen or banner ad offer: its view, showing it, its lifecycle. */
public interface InterstitialAdListener {

    @Nullable
    View getView();

    void dispatchAction(int action);

    boolean show(Context context);

    boolean canShow();

    void onPause();

    void onDestroy();

    /** Hears the play of the ad's video. */
    interface PlayerListener {
        void onError(@NonNull AdItem adItem);

        void onPlayStart(@NonNull AdItem adItem, long offset);

        void onWillDismiss();

        void onDismissed();

        boolean isInterstitial();

        void onPlayProgress(@NonNull AdItem adItem, long offset);

        void onClose(@NonNull AdItem adItem, long offset);

        void onPlayComplete(@NonNull AdItem adItem, long offset);
    }
}
