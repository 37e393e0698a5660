package sg.bigo.ads.ad.interstitial.material.api;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.api.core.AdResult;

/**
 * The material (image) part of an interstitial: loads its candidates when shown, gives the view
 * once one loaded, reports clicks to its {@link ClickListener} and its load to a {@link ShowListener}.
 */
public interface InterstitialAdCallback {
    @Nullable
    View getView();

    /** 1 when the material became visible. */
    void onVisibilityChanged(int visibility);

    /** Starts loading the material; false when there is nothing to load. */
    boolean show(Context context);

    boolean isReady();

    void destroy();

    /** The ad closes: a material load still running is reported abandoned. */
    void reportClose();

    /** Hears a click on the material, where it was and what it opens. */
    interface ClickListener {
        void onClick(@Nullable Point point, @NonNull AdResult result);
    }

    /** Hears how the material load went: started, loaded, failed or abandoned (with its duration). */
    interface ShowListener {
        void onMaterialLoadStart(@NonNull AdItem adItem);

        void onMaterialLoaded(@NonNull AdItem adItem, long durationMs, @Nullable String url, int index,
                @Nullable String type);

        void onMaterialLoadFailed(@NonNull AdItem adItem, long durationMs, @Nullable String url, int index,
                @Nullable String type, @Nullable String error);

        void onMaterialLoadAbandoned(@NonNull AdItem adItem, long durationMs);
    }
}
