/*
 * View binding for a reward item whose root is a ConstraintLayout holding an icon ImageView and a
 * StrokeTextView. bind looks up both children by id and builds the holder, throwing when either
 * child is missing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.StrokeTextView;

public final class RewardItemBinding12 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final StrokeTextView text;

    private RewardItemBinding12(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull StrokeTextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RewardItemBinding12 bind(@NonNull View rootView) {

        // id always holds the id of the lookup that last ran, so when a lookup fails the exception
        // message names that view's resource; for example, a missing tv reports the name of
        // R.id.tv.
        int id = R.id.iv;
        ImageView iv = ViewBindings.findChildViewById(rootView, id);

        if (iv != null) {
            id = R.id.tv;
            StrokeTextView tv = ViewBindings.findChildViewById(rootView, id);

            if (tv != null) {
                // The cast requires the root to be a ConstraintLayout; any other root type throws
                // ClassCastException.
                return new RewardItemBinding12((ConstraintLayout)rootView, iv, tv);
            }
        }

        final String s = rootView.getResources().getResourceName(id);

        throw new NullPointerException(StringDecoder2.decode("") + s);
    }

}
