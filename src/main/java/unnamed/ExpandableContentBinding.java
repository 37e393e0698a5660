/*
 * View binding for a ConstraintLayout root that holds an expand button, an arrow image and four
 * included child layouts, each wrapped in its own nested binding. bind is the only way to build an
 * instance. It looks up each child by id in a fixed order and binds each included child as soon as
 * it is found. On the first missing child it leaves the labelled block and throws
 * NullPointerException naming that id's resource.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class ExpandableContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /** The root layout itself. */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ConstraintLayout btnExpand;

    /**
     * Nested binding of the child with id content1, built by TitleBinding.bind during bind.
     */
    @NonNull
    public final TitleBinding content1;

    @NonNull
    public final RewardPopupBinding content2;

    /**
     * content3 and content4 both use Content4Binding, so both ids must point at views with that
     * binding's child structure.
     */
    @NonNull
    public final Content4Binding content3;

    @NonNull
    public final Content4Binding content4;

    @NonNull
    public final AppCompatImageView ivArrow;

    /**
     * Private, so instances come only from bind after every child lookup has succeeded.
     */
    private ExpandableContentBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout layout, @NonNull ConstraintLayout btnExpand,
                                     @NonNull TitleBinding content1, @NonNull RewardPopupBinding content2,
                                     @NonNull Content4Binding content3, @NonNull Content4Binding content4,
                                     @NonNull AppCompatImageView ivArrow) {
        this.rootView = rootView;
        this.layout = layout;
        this.btnExpand = btnExpand;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.ivArrow = ivArrow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the views of the given root.
     *
     * @param view the root view
     * @return the binding
     */
    @NonNull
    public static ExpandableContentBinding bind(@NonNull View view) {
        // Holds the id of the latest lookup, so the throw after the block can name the child that
        // was missing.
        int id;
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException, not the missing-id NullPointerException.
            ConstraintLayout layout = (ConstraintLayout) view;

            id = R.id.btn_expand;
            ConstraintLayout btnExpand = ViewBindings.findChildViewById(view, id);
            if (btnExpand == null) {
                break missingId;
            }

            id = R.id.content1;
            View content1 = ViewBindings.findChildViewById(view, id);
            if (content1 == null) {
                break missingId;
            }
            // A failure inside the nested bind propagates from here and is not reported under this
            // binding's missing-id message.
            TitleBinding content11 = TitleBinding.bind(content1);

            id = R.id.content2;
            View content2 = ViewBindings.findChildViewById(view, id);
            if (content2 == null) {
                break missingId;
            }
            RewardPopupBinding content21 = RewardPopupBinding.bind(content2);

            id = R.id.content3;
            View content3 = ViewBindings.findChildViewById(view, id);
            if (content3 == null) {
                break missingId;
            }
            Content4Binding content31 = Content4Binding.bind(content3);

            id = R.id.content4;
            View content4 = ViewBindings.findChildViewById(view, id);
            if (content4 == null) {
                break missingId;
            }
            Content4Binding content41 = Content4Binding.bind(content4);

            id = R.id.iv_arrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(view, id);
            if (ivArrow == null) {
                break missingId;
            }

            // The same root view is stored twice: as rootView, returned by getRoot, and as the
            // public layout field.
            return new ExpandableContentBinding((ConstraintLayout) view,
                    layout, btnExpand, content11, content21, content31, content41, ivArrow);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder2.decode("")
                .concat(missingId));
    }
}
