/*
 * Binds a layout whose root is a ConstraintLayout to typed fields for its ten child views. bind
 * casts the root, then looks the children up by id one after another; only when all are found does
 * it call the private constructor, which just stores them. The first id that cannot be found ends
 * the lookup with a NullPointerException whose message ends with that id's resource name. getRoot
 * returns the root that was given to bind.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

@SuppressWarnings("all")
public final class Content4Binding implements ViewBinding {
    /**
     * Same object as constraintRoot, since bind passes the root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintRoot;

    /**
     * linBom and linTop are bound as plain View, so a view of any type with those ids is accepted.
     */
    @NonNull
    public final View linBom;

    @NonNull
    public final View linTop;

    @NonNull
    public final AppCompatTextView msg1;

    @NonNull
    public final AppCompatTextView msg2;

    @NonNull
    public final AppCompatTextView title1;

    @NonNull
    public final AppCompatTextView title2;

    @NonNull
    public final AppCompatTextView title3;

    @NonNull
    public final AppCompatTextView tvNumR;

    @NonNull
    public final AppCompatTextView tvNumR2;

    @NonNull
    public final AppCompatTextView tvNumR3;

    private Content4Binding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintRoot,
            @NonNull View linBom,
            @NonNull View linTop,
            @NonNull AppCompatTextView msg1,
            @NonNull AppCompatTextView msg2,
            @NonNull AppCompatTextView title1,
            @NonNull AppCompatTextView title2,
            @NonNull AppCompatTextView title3,
            @NonNull AppCompatTextView tvNumR,
            @NonNull AppCompatTextView tvNumR2,
            @NonNull AppCompatTextView tvNumR3
    ) {
        this.rootView = rootView;
        this.constraintRoot = constraintRoot;
        this.linBom = linBom;
        this.linTop = linTop;
        this.msg1 = msg1;
        this.msg2 = msg2;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.tvNumR = tvNumR;
        this.tvNumR2 = tvNumR2;
        this.tvNumR3 = tvNumR3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Content4Binding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // rather than with the missing-id error.
        ConstraintLayout constraintRoot = (ConstraintLayout) rootView;
        // Updated before each lookup so that, once control falls out of the nested checks, it
        // holds the id of the view that was not found.
        int id;
        // Every failed null check drops to the break below; only a full set of views returns from
        // inside the block.
        missingId:
        {
            // Lookup order decides which id is reported: if msg1 and title2 are both missing, the
            // error names msg1.
            id = R.id.lin_bom;
            View linBom = ViewBindings.findChildViewById(rootView, id);
            if (linBom != null) {
                id = R.id.lin_top;
                View linTop = ViewBindings.findChildViewById(rootView, id);
                if (linTop != null) {
                    id = R.id.msg1;
                    // findChildViewById is generic, so a view found under this id that is not an
                    // AppCompatTextView fails with ClassCastException at this assignment.
                    AppCompatTextView msg1 = ViewBindings.findChildViewById(rootView, id);
                    if (msg1 != null) {
                        id = R.id.msg2;
                        AppCompatTextView msg2 = ViewBindings.findChildViewById(rootView, id);
                        if (msg2 != null) {
                            id = R.id.title1;
                            AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
                            if (title1 != null) {
                                id = R.id.title2;
                                AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
                                if (title2 != null) {
                                    id = R.id.title3;
                                    AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, id);
                                    if (title3 != null) {
                                        id = R.id.tv_num_r;
                                        AppCompatTextView tvNumR = ViewBindings.findChildViewById(rootView, id);
                                        if (tvNumR != null) {
                                            id = R.id.tv_num_r2;
                                            AppCompatTextView tvNumR2 = ViewBindings.findChildViewById(rootView, id);
                                            if (tvNumR2 != null) {
                                                id = R.id.tv_num_r3;
                                                AppCompatTextView tvNumR3 = ViewBindings.findChildViewById(rootView, id);
                                                if (tvNumR3 != null) {
                                                    return new Content4Binding((ConstraintLayout) rootView,
                                                            constraintRoot, linBom, linTop, msg1, msg2, title1, title2, title3, tvNumR, tvNumR2, tvNumR3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(Strings2.decode("").concat(missingId));
    }
}
