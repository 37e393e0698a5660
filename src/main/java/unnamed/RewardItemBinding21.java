/*
 * Binds the seven child views of a reward item layout whose root is a ConstraintLayout and keeps
 * them in public final fields for callers. bind looks up each child by id in a fixed order and
 * builds the binding only once all of them are found. getRoot returns the root view that was
 * passed to bind.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

/**
 * ViewBinding for a reward item layout.
 */
public final class RewardItemBinding21 implements ViewBinding {

    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatTextView btnRdm;
    @NonNull public final AppCompatImageView hand;
    @NonNull public final ConstraintLayout itemContent;
    @NonNull public final RadiusImageView ivPay;
    @NonNull public final AppCompatTextView message1;
    @NonNull public final AppCompatTextView testOfId;
    @NonNull public final AppCompatTextView rewardText;

    private RewardItemBinding21 (
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnRdm,
            @NonNull AppCompatImageView hand,
            @NonNull ConstraintLayout itemContent,
            @NonNull RadiusImageView ivPay,
            @NonNull AppCompatTextView message1,
            @NonNull AppCompatTextView testOfId,
            @NonNull AppCompatTextView rewardText
    ) {
        this.rootView = rootView;
        this.btnRdm = btnRdm;
        this.hand = hand;
        this.itemContent = itemContent;
        this.ivPay = ivPay;
        this.message1 = message1;
        this.testOfId = testOfId;
        this.rewardText = rewardText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RewardItemBinding21 bind(@NonNull View view) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the code
        // after the nested ifs reports that view; for example, if hand is missing, id is
        // R.id.hand.
        int id = R.id.btn_rdm;
        // findChildViewById searches the subtree under view. Each if nests the next lookup, so the
        // first null ends the chain and the later views are never searched.
        AppCompatTextView btnRdm = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_rdm);
        if (btnRdm != null) {
            id = R.id.hand;
            AppCompatImageView hand = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.hand);
            if (hand != null) {
                id = R.id.item_content;
                ConstraintLayout itemContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_content);
                if (itemContent != null) {
                    id = R.id.iv_pay;
                    RadiusImageView ivPay = (RadiusImageView) ViewBindings.findChildViewById(view, R.id.iv_pay);
                    if (ivPay != null) {
                        id = R.id.msg1;
                        AppCompatTextView message1 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.msg1);
                        if (message1 != null) {
                            id = R.id.test_of_id;
                            AppCompatTextView testOfId = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.test_of_id);
                            if (testOfId != null) {
                                id = R.id.tv_reward;
                                AppCompatTextView rewardText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_reward);
                                if (rewardText != null) {
                                    // Reached only when all seven lookups succeed. The cast needs
                                    // view itself to be a ConstraintLayout; otherwise it throws
                                    // ClassCastException.
                                    return new RewardItemBinding21((ConstraintLayout) view, btnRdm, hand, itemContent, ivPay, message1, testOfId, rewardText);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Turns the failing numeric id into its resource name, so the thrown NullPointerException
        // names the missing child view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }
}
