/*
 * View binding exposing the tvTitle text view of a layout with a ConstraintLayout root. bind finds
 * tvTitle among rootView's children and throws NullPointerException with the missing id's resource
 * name if it is absent. getRoot returns the cast root.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class TitleBinding implements ViewBinding {
    private @NonNull final ConstraintLayout rootView;

    public @NonNull final AppCompatTextView tvTitle;

    private TitleBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull TitleBinding bind(@NonNull View rootView) {
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvTitle);
            throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
        }
        // The cast comes after the lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException only once tvTitle has been found.
        return new TitleBinding((ConstraintLayout) rootView, tvTitle);
    }
}
