/*
 * View binding for a reward list item with a ConstraintLayout root. bind looks up nine child views
 * by id, and each one is required. If any is missing it throws NullPointerException with that
 * view's resource name. The public fields give callers direct access to the button, images and
 * text views.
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

public final class RewardItemBinding4 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnRdm;

    /**
     * Bound from R.id.hand.
     */
    @NonNull
    public final AppCompatImageView handImage;

    @NonNull
    public final ConstraintLayout itemContent;

    /**
     * Bound from R.id.iv_pay.
     */
    @NonNull
    public final RadiusImageView payImage;

    /**
     * Bound from R.id.test_of_id.
     */
    @NonNull
    public final AppCompatTextView testId;

    @NonNull
    public final AppCompatTextView tie;

    /**
     * Bound from R.id.tv_reward.
     */
    @NonNull
    public final AppCompatTextView rewardText;

    /**
     * Bound from R.id.tv_right_msg.
     */
    @NonNull
    public final AppCompatTextView rightMsgText;

    /**
     * Bound from R.id.tv_state.
     */
    @NonNull
    public final AppCompatTextView stateText;

    private RewardItemBinding4(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnRdm, @NonNull AppCompatImageView handImage, @NonNull ConstraintLayout itemContent, @NonNull RadiusImageView payImage, @NonNull AppCompatTextView testId, @NonNull AppCompatTextView tie, @NonNull AppCompatTextView rewardText, @NonNull AppCompatTextView rightMsgText, @NonNull AppCompatTextView stateText) {
        this.rootView = rootView;
        this.btnRdm = btnRdm;
        this.handImage = handImage;
        this.itemContent = itemContent;
        this.payImage = payImage;
        this.testId = testId;
        this.tie = tie;
        this.rewardText = rewardText;
        this.rightMsgText = rightMsgText;
        this.stateText = stateText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardItemBinding4 bind(@NonNull View rootView) {
        // Lookups run in field order, and id is reassigned before each one, so it names the first
        // view not found. If btn_rdm, hand and item_content are found but iv_pay is not, the
        // message names R.id.iv_pay and no later lookup runs.
        int id = R.id.btn_rdm;
        AppCompatTextView btnRdm = ViewBindings.findChildViewById(rootView, id);
        if (btnRdm != null) {
            id = R.id.hand;
            AppCompatImageView handImage = ViewBindings.findChildViewById(rootView, id);
            if (handImage != null) {
                id = R.id.item_content;
                ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, id);
                if (itemContent != null) {
                    id = R.id.iv_pay;
                    RadiusImageView payImage = ViewBindings.findChildViewById(rootView, id);
                    if (payImage != null) {
                        id = R.id.test_of_id;
                        AppCompatTextView testId = ViewBindings.findChildViewById(rootView, id);
                        if (testId != null) {
                            id = R.id.tie;
                            AppCompatTextView tie = ViewBindings.findChildViewById(rootView, id);
                            if (tie != null) {
                                id = R.id.tv_reward;
                                AppCompatTextView rewardText = ViewBindings.findChildViewById(rootView, id);
                                if (rewardText != null) {
                                    id = R.id.tv_right_msg;
                                    AppCompatTextView rightMsgText = ViewBindings.findChildViewById(rootView, id);
                                    if (rightMsgText != null) {
                                        id = R.id.tv_state;
                                        AppCompatTextView stateText = ViewBindings.findChildViewById(rootView, id);
                                        if (stateText != null) {
                                            // The root itself is not searched; it is cast, and it
                                            // must be a ConstraintLayout.
                                            return new RewardItemBinding4((ConstraintLayout)rootView, btnRdm, handImage, itemContent, payImage, testId, tie, rewardText, rightMsgText, stateText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
    }
}
