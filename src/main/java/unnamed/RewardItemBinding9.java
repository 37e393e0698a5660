/*
 * Holds typed references to the views of one reward item layout, and instances are built only
 * through bind. bind looks up each child view by resource id in a fixed order. It wraps the
 * parent_ex child in its own ExpandableContentBinding. If a lookup finds nothing, it throws a
 * NullPointerException naming the first id that was missing.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

public final class RewardItemBinding9 implements ViewBinding {
    @NonNull
    public final ConstraintLayout itemContent;
    @NonNull
    public final RadiusImageView ivPay;
    @NonNull
    public final AppCompatTextView msg3;
    /**
     * Nested binding for the parent_ex child rather than a view itself.
     */
    @NonNull
    public final ExpandableContentBinding parentEx;
    /**
     * The view passed to bind, cast to ConstraintLayout, and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView testOfId;
    @NonNull
    public final AppCompatTextView tvReward;
    @NonNull
    public final AppCompatTextView tvState;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private RewardItemBinding9(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemContent, @NonNull RadiusImageView ivPay, @NonNull AppCompatTextView msg3, @NonNull ExpandableContentBinding parentEx, @NonNull AppCompatTextView testOfId, @NonNull AppCompatTextView tvReward, @NonNull AppCompatTextView tvState) {
        this.rootView = rootView;
        this.itemContent = itemContent;
        this.ivPay = ivPay;
        this.msg3 = msg3;
        this.parentEx = parentEx;
        this.testOfId = testOfId;
        this.tvReward = tvReward;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RewardItemBinding9 bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup in progress, so the error names the view
        // that was missing; e.g. if iv_pay is absent, id is R.id.iv_pay when the throw runs.
        int id = R.id.item_content;
        ConstraintLayout findChildViewById = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.item_content);
        if (findChildViewById != null) {
            id = R.id.iv_pay;
            RadiusImageView radiusImageView = (RadiusImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pay);
            if (radiusImageView != null) {
                id = R.id.msg3;
                AppCompatTextView findChildViewById2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.msg3);
                if (findChildViewById2 != null) {
                    id = R.id.parent_ex;
                    View findChildViewById3 = ViewBindings.findChildViewById(rootView, R.id.parent_ex);
                    if (findChildViewById3 != null) {
                        // The included view is bound through ExpandableContentBinding.bind before
                        // the remaining lookups run.
                        ExpandableContentBinding bind = ExpandableContentBinding.bind(findChildViewById3);
                        id = R.id.test_of_id;
                        AppCompatTextView findChildViewById4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.test_of_id);
                        if (findChildViewById4 != null) {
                            id = R.id.tv_reward;
                            AppCompatTextView findChildViewById5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_reward);
                            if (findChildViewById5 != null) {
                                id = R.id.tv_state;
                                AppCompatTextView findChildViewById6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_state);
                                if (findChildViewById6 != null) {
                                    // The root itself is cast to ConstraintLayout, so a root of
                                    // any other type throws ClassCastException.
                                    return new RewardItemBinding9((ConstraintLayout) rootView, findChildViewById, radiusImageView, findChildViewById2, bind, findChildViewById4, findChildViewById5, findChildViewById6);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the resource name of id is appended to the result
        // of StringDecoder2.decode.
        throw new NullPointerException(StringDecoder2.decode("").concat(rootView.getResources().getResourceName(id)));
    }
}
