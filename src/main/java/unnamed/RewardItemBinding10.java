/*
 * Binds a reward list-item layout to typed view fields. bind looks up each required child by id
 * under the given root and wraps the parent_ex child in its own nested binding. It builds the
 * binding only if every view is found. The root must be a ConstraintLayout, because it is cast and
 * later returned by getRoot. A missing view ends the search at that view and raises an exception
 * naming its id.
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

public final class RewardItemBinding10 implements ViewBinding {
    @NonNull
    public final ConstraintLayout itemContent;
    @NonNull
    public final RadiusImageView ivPay;
    @NonNull
    public final AppCompatTextView msg3;
    @NonNull
    public final ExpandableContentBinding parentEx;
    @NonNull
    public final AppCompatTextView testOfId;
    @NonNull
    public final AppCompatTextView tvChange;
    @NonNull
    public final AppCompatTextView tvReward;
    @NonNull
    public final AppCompatTextView tvState;
    /**
     * The view that was passed to bind, and the one getRoot returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private RewardItemBinding10(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemContent, @NonNull RadiusImageView ivPay, @NonNull AppCompatTextView msg3, @NonNull ExpandableContentBinding parentEx, @NonNull AppCompatTextView testOfId, @NonNull AppCompatTextView tvChange, @NonNull AppCompatTextView tvReward, @NonNull AppCompatTextView tvState) {
        this.rootView = rootView;
        this.itemContent = itemContent;
        this.ivPay = ivPay;
        this.msg3 = msg3;
        this.parentEx = parentEx;
        this.testOfId = testOfId;
        this.tvChange = tvChange;
        this.tvReward = tvReward;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RewardItemBinding10 bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds that view's
        // id for the error message below. For example, if tv_reward is missing, id is
        // R.id.tv_reward when the throw runs.
        int id = R.id.item_content;
        ConstraintLayout itemContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (itemContent != null) {
            id = R.id.iv_pay;
            RadiusImageView ivPay = (RadiusImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPay != null) {
                id = R.id.msg3;
                AppCompatTextView msg3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                View parentExView;
                // The parent_ex id is assigned inside the condition so the error can name it if
                // that view is absent. It is only looked up after msg3 has been found.
                if (msg3 != null && (parentExView = ViewBindings.findChildViewById(rootView, (id = R.id.parent_ex))) != null) {
                    // The parent_ex child is stored as a nested binding, not as a plain view.
                    ExpandableContentBinding bind = ExpandableContentBinding.bind(parentExView);
                    id = R.id.test_of_id;
                    AppCompatTextView testOfId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (testOfId != null) {
                        id = R.id.tv_change;
                        AppCompatTextView tvChange = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvChange != null) {
                            id = R.id.tv_reward;
                            AppCompatTextView tvReward = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvReward != null) {
                                id = R.id.tv_state;
                                AppCompatTextView tvState = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvState != null) {
                                    // Reached only when all eight lookups succeeded; the root cast
                                    // throws ClassCastException if the layout root is of another
                                    // type.
                                    return new RewardItemBinding10((ConstraintLayout) rootView, itemContent, ivPay, msg3, bind, testOfId, tvChange, tvReward, tvState);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first failed lookup; getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException(StringFog.decrypt("") + rootView.getResources().getResourceName(id));
    }
}
