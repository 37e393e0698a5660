/*
 * Holds typed references to the views of a reward list item whose root is a ConstraintLayout. Only
 * bind is provided: it takes an already inflated root and looks up six child views by id in a
 * fixed order. It returns a binding only when all six are found, and otherwise throws an exception
 * naming the first id that was missing. getRoot returns the root passed to bind.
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

public final class RewardItemBinding14 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout itemContent;

    /**
     * RadiusImageView is a custom widget class, so the layout's iv_pay view must be of that type
     * for the lookup to return it.
     */
    @NonNull
    public final RadiusImageView payIcon;

    @NonNull
    public final AppCompatTextView testOfId;

    @NonNull
    public final AppCompatTextView rewardText;

    @NonNull
    public final AppCompatTextView rightMessage;

    @NonNull
    public final AppCompatTextView stateText;

    private RewardItemBinding14(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemContent, @NonNull RadiusImageView payIcon, @NonNull AppCompatTextView testOfId, @NonNull AppCompatTextView rewardText, @NonNull AppCompatTextView rightMessage, @NonNull AppCompatTextView stateText) {
        this.rootView = rootView;
        this.itemContent = itemContent;
        this.payIcon = payIcon;
        this.testOfId = testOfId;
        this.rewardText = rewardText;
        this.rightMessage = rightMessage;
        this.stateText = stateText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardItemBinding14 bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when any lookup returns null, control leaves this
        // labelled block with id naming the missing view, and the code after the block throws.
        missingId: {
            id = R.id.item_content;
            ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, id);
            if (itemContent != null) {
                id = R.id.iv_pay;
                RadiusImageView payIcon = ViewBindings.findChildViewById(rootView, id);
                if (payIcon != null) {
                    id = R.id.test_of_id;
                    AppCompatTextView testOfId = ViewBindings.findChildViewById(rootView, id);
                    if (testOfId != null) {
                        id = R.id.tv_reward;
                        AppCompatTextView rewardText = ViewBindings.findChildViewById(rootView, id);
                        if (rewardText != null) {
                            id = R.id.tv_right_msg;
                            AppCompatTextView rightMessage = ViewBindings.findChildViewById(rootView, id);
                            if (rightMessage != null) {
                                id = R.id.tv_state;
                                AppCompatTextView stateText = ViewBindings.findChildViewById(rootView, id);
                                if (stateText != null) {
                                    // All six lookups succeeded. The cast requires the given root
                                    // to be a ConstraintLayout; any other root type throws
                                    // ClassCastException.
                                    return new RewardItemBinding14((ConstraintLayout) rootView, itemContent, payIcon, testOfId, rewardText, rightMessage, stateText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is a decoded prefix followed by the resource name of the missing id, such as
        // a name ending in tv_state when only that view is absent.
        throw new NullPointerException(Strings2.decode("").concat(rootView.getResources().getResourceName(id)));
    }
}
