/*
 * Wraps the views of the not-found dialog layout so callers get typed references instead of
 * repeated lookups. inflate builds the layout and hands it to bind, which finds six child views by
 * id and either returns a binding holding them or throws naming the first id it could not find.
 * The root must be a FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class DialogAppNotFoundBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final TextView button;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    private DialogAppNotFoundBinding(@NonNull FrameLayout rootView,
                                     @NonNull ConstraintLayout background, @NonNull TextView button,
                                     @NonNull ImageView closeIcon, @NonNull TextView description,
                                     @NonNull ImageView image, @NonNull TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.button = button;
        this.closeIcon = closeIcon;
        this.description = description;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAppNotFoundBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false and added by hand, so the returned root is the
        // inflated view itself; when attachToParent is true, parent must not be null or addView
        // throws.
        View root = inflater.inflate(R.layout.dialog_app_no_found_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppNotFoundBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before looking it up, so when a lookup returns null and the
        // block is left, id still names the missing view for the error message.
        missingId: {
            id = R.id.bg;
            ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.btn;
            TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The title id comes from another package's R class, not the app's, so the layout must
            // use that same id for this lookup to succeed.
            id = sg.bigo.ads.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast throws ClassCastException if the
            // root is not a FrameLayout.
            return new DialogAppNotFoundBinding((FrameLayout) rootView, background, button,
                    closeIcon, description, image, title);
        }
        // Turns the numeric id into its resource name and appends it to a fixed prefix for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
    }
}
