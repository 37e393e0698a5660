/*
 * Gives view-binding access to a banner layout whose root is itself the BannerView, so the root
 * and the banner field refer to the same object.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.callevex.resea.banner.BannerView;

public final class BannerBinding implements ViewBinding {
    @NonNull
    private final BannerView rootView;

    @NonNull
    public final BannerView banner;

    private BannerBinding(@NonNull BannerView rootView, @NonNull BannerView banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @NonNull
    public static BannerBinding bind(@NonNull View view) {
        if (view == null)
            throw new NullPointerException(StringDecoder2.decode(""));
        // The cast throws ClassCastException when the given view is not a BannerView.
        BannerView bannerView = (BannerView) view;
        return new BannerBinding(bannerView, bannerView);
    }


    @Override
    @NonNull
    public BannerView getRoot() {
        return this.rootView;
    }
}
