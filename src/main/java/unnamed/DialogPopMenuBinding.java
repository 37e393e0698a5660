/*
 * Binds the views of the dialog_pop_menu layout to typed fields. inflate creates the layout
 * without attaching it, adds it to the parent if asked, and passes the root to bind. bind looks up
 * each required child by id in a fixed order and builds the binding only when all six are found.
 * If any lookup fails, bind throws a NullPointerException whose message ends with the resource
 * name of the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class DialogPopMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View bottomClick;
    @NonNull
    public final AppCompatTextView contactUsButton;
    @NonNull
    public final AppCompatTextView privacyPolicyButton;
    @NonNull
    public final AppCompatTextView termsOfUseButton;
    @NonNull
    public final ImageView fromImage;
    @NonNull
    public final ConstraintLayout mainBackground;

    private DialogPopMenuBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomClick, @NonNull AppCompatTextView contactUsButton, @NonNull AppCompatTextView privacyPolicyButton, @NonNull AppCompatTextView termsOfUseButton, @NonNull ImageView fromImage, @NonNull ConstraintLayout mainBackground) {
        this.rootView = rootView;
        this.bottomClick = bottomClick;
        this.contactUsButton = contactUsButton;
        this.privacyPolicyButton = privacyPolicyButton;
        this.termsOfUseButton = termsOfUseButton;
        this.fromImage = fromImage;
        this.mainBackground = mainBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the addView below controls attachment and the
        // returned root is the layout itself, not the parent.
        View root = inflater.inflate(R.layout.dialog_pop_menu, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogPopMenuBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so a failed lookup falls through to
        // the throw with that view's id. For example, if btn_contactus is missing, id is
        // R.id.btn_contactus when the message is built.
        int id = R.id.bottom_click;
        View bottomClick = ViewBindings.findChildViewById(rootView, R.id.bottom_click);
        if (bottomClick != null) {
            id = R.id.btn_contactus;
            AppCompatTextView contactUsButton = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.btn_contactus);
            if (contactUsButton != null) {
                id = R.id.btn_privacy_policy;
                AppCompatTextView privacyPolicyButton = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.btn_privacy_policy);
                if (privacyPolicyButton != null) {
                    id = R.id.btn_term_of_use;
                    AppCompatTextView termsOfUseButton = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.btn_term_of_use);
                    if (termsOfUseButton != null) {
                        id = R.id.from;
                        ImageView fromImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.from);
                        if (fromImage != null) {
                            id = R.id.m_bg;
                            ConstraintLayout mainBackground = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.m_bg);
                            if (mainBackground != null) {
                                // The cast requires the layout's root element to be a
                                // ConstraintLayout; any other root type throws ClassCastException.
                                return new DialogPopMenuBinding((ConstraintLayout)rootView, bottomClick, contactUsButton, privacyPolicyButton, termsOfUseButton, fromImage, mainBackground);
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException(Strings2.decode("").concat(rootView.getResources().getResourceName(id)));
    }
}
