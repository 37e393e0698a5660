/*
 * View binding for a banner item layout. It holds typed references to the root ConstraintLayout,
 * the background image and the content and title text views. inflate builds the layout and hands
 * it to bind, which looks each child up by id and throws if any is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class ItemCplOfferBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bgImage;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView titleText;

    private ItemCplOfferBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView bgImage, @NonNull AppCompatTextView contentText,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCplOfferBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that the returned view is the layout root itself; when
        // attachToParent is true, parent must be non-null, and the root is added afterwards.
        View root = inflater.inflate(R.layout.item_cpl_offer_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCplOfferBannerBinding bind(@NonNull View rootView) {
        // id holds the last id tried, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.iv_bg;
            AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root view must itself be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ItemCplOfferBannerBinding((ConstraintLayout) rootView, bgImage, contentText,
                    titleText);
        }
        // Reached only through a break; getResourceName turns the failing id into its resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException( StringDecoder2.decode("") + missingId);
    }
}
