/*
 * View binding for a layout whose ConstraintLayout root holds a text view with id tv_num_r. bind
 * casts the given root and looks the text view up among its children. When it is missing, bind
 * throws NullPointerException carrying the id's resource name. The root is kept twice, as the
 * public container and as getRoot's value.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class RewardNumBinding implements ViewBinding {

    public @NonNull final ConstraintLayout container;

    public @NonNull final AppCompatTextView tvNum;

    private @NonNull final ConstraintLayout rootLayout;

    private RewardNumBinding(
            @NonNull final ConstraintLayout rootId,
            @NonNull final ConstraintLayout container,
            @NonNull final AppCompatTextView tvNum) {
        this.rootLayout = rootId;
        this.container = container;
        this.tvNum = tvNum;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static @NonNull RewardNumBinding bind(
            @NonNull final View rootView) {
        // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
        final ConstraintLayout container = (ConstraintLayout) rootView;

        AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tv_num_r);
        if (tvNum == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.tv_num_r);
            throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
        }

        return new RewardNumBinding(container, container, tvNum);
    }
}
