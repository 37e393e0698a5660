/*
 * Binds the views of the game box item layout to typed fields: inflate builds the layout and hands
 * it to bind, which looks up the button, hand image and content text by id and fails on the first
 * one absent. The root layout serves both as the binding's root and as the root field.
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

public final class ItemGameBoxBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView btn;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView hand;
    @NonNull
    public final AppCompatTextView tvContent;
    private ItemGameBoxBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btn, @NonNull ConstraintLayout root, @NonNull AppCompatImageView hand, @NonNull AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.btn = btn;
        this.root = root;
        this.hand = hand;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ItemGameBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand lets bind work on the inflated
        // view itself; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_game_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemGameBoxBinding bind(@NonNull View rootView) {
        int id = R.id.btn;
        AppCompatTextView btn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        // The nested checks leave id holding the id that was not found, which the exception below
        // names.
        if (btn != null) {
            ConstraintLayout root = (ConstraintLayout)rootView;
            id = R.id.hand;
            AppCompatImageView hand = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (hand != null) {
                id = R.id.tv_content;
                AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvContent != null) {
                    return new ItemGameBoxBinding(root, btn, root, hand, tvContent);
                }
            }
        }

        // Example: if btn and hand are found but tv_content is not, id is R.id.tv_content and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(Strings2.decode("").concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
