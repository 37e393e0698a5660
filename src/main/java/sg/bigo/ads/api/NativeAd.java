package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/** A native ad: the app shows its parts in its own views; a video ad plays in a MediaView. */
public interface NativeAd extends Ad {
    enum CreativeType {
        IMAGE,
        VIDEO
    }

    CreativeType getCreativeType();

    @Nullable
    VideoController getVideoController();

    void bindNativeView(@NonNull ViewGroup viewGroup, MediaView mediaView, @Nullable ImageView imageView,
            @Nullable AdOptionsView adOptionsView, @Nullable List<View> clickableViews, int options,
            @Nullable View... extraViews);
}
