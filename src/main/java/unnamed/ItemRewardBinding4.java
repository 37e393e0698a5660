/*
 * Holds typed references to the views of a reward list item whose root is a ConstraintLayout,
 * found by looking up each child by resource id. bind checks the eleven expected children in a
 * fixed order and stops at the first one that is absent, putting its resource name in a
 * NullPointerException. It builds the immutable binding only when all of them are found, and
 * callers then read the public final fields or getRoot.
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

public final class ItemRewardBinding4 implements ViewBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout btmBg;

    @NonNull
    public final AppCompatTextView btnRdm;

    @NonNull
    public final ConstraintLayout itemContent;

    @NonNull
    public final RadiusImageView ivPay;

    @NonNull
    public final AppCompatImageView ivWarning;

    @NonNull
    public final AppCompatTextView testOfId;

    @NonNull
    public final AppCompatTextView tvReward;

    @NonNull
    public final AppCompatTextView tvRightMsg;

    @NonNull
    public final AppCompatTextView tvState;

    @NonNull
    public final AppCompatTextView tvWarningMsg;

    @NonNull
    public final AppCompatTextView tvWarningTitle;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     */
    private ItemRewardBinding4(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btmBg,
            @NonNull AppCompatTextView btnRdm, @NonNull ConstraintLayout itemContent,
            @NonNull RadiusImageView ivPay, @NonNull AppCompatImageView ivWarning,
            @NonNull AppCompatTextView testOfId, @NonNull AppCompatTextView tvReward,
            @NonNull AppCompatTextView tvRightMsg, @NonNull AppCompatTextView tvState,
            @NonNull AppCompatTextView tvWarningMsg, @NonNull AppCompatTextView tvWarningTitle) {
        this.rootView = rootView;
        this.btmBg = btmBg;
        this.btnRdm = btnRdm;
        this.itemContent = itemContent;
        this.ivPay = ivPay;
        this.ivWarning = ivWarning;
        this.testOfId = testOfId;
        this.tvReward = tvReward;
        this.tvRightMsg = tvRightMsg;
        this.tvState = tvState;
        this.tvWarningMsg = tvWarningMsg;
        this.tvWarningTitle = tvWarningTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The cast of rootView to ConstraintLayout happens only after every lookup succeeds. A root of
     * another type therefore fails with ClassCastException, not the missing-view error.
     */
    @NonNull
    public static ItemRewardBinding4 bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the child that was
        // missing.
        int id;
        // Any failed lookup breaks out to the error path below, and full success returns from
        // inside the block. The code after the block therefore runs only when a view is missing.
        missingId: {
            id = R.id.btm_bg;
            ConstraintLayout btmBg = ViewBindings.findChildViewById(rootView, id);
            // Each check below follows this pattern: the first null aborts, and later ids are
            // never looked up.
            if (btmBg == null) {
                break missingId;
            }

            id = R.id.btn_rdm;
            AppCompatTextView btnRdm = ViewBindings.findChildViewById(rootView, id);
            if (btnRdm == null) {
                break missingId;
            }

            id = R.id.item_content;
            ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, id);
            if (itemContent == null) {
                break missingId;
            }

            id = R.id.iv_pay;
            RadiusImageView ivPay = ViewBindings.findChildViewById(rootView, id);
            if (ivPay == null) {
                break missingId;
            }

            id = R.id.iv_warning;
            AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
            if (ivWarning == null) {
                break missingId;
            }

            id = R.id.test_of_id;
            AppCompatTextView testOfId = ViewBindings.findChildViewById(rootView, id);
            if (testOfId == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_right_msg;
            AppCompatTextView tvRightMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvRightMsg == null) {
                break missingId;
            }

            id = R.id.tv_state;
            AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_warning_msg;
            AppCompatTextView tvWarningMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningMsg == null) {
                break missingId;
            }

            id = R.id.tv_warning_title;
            AppCompatTextView tvWarningTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null views.
            return new ItemRewardBinding4((ConstraintLayout) rootView, btmBg, btnRdm, itemContent,
                    ivPay, ivWarning, testOfId, tvReward, tvRightMsg, tvState, tvWarningMsg,
                    tvWarningTitle);
        }
        // For example, if tv_state is absent, id still equals R.id.tv_state here, so the exception
        // message ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
    }
}
