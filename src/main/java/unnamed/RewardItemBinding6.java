/*
 * Holds typed references to the views of one reward item layout, so callers need not look them up
 * again. The static bind method searches the given root for eight child views by id, in a fixed
 * order, and returns a binding only when every one is found. The root itself is cast to
 * ConstraintLayout and exposed through getRoot. The first missing view stops the search and raises
 * a NullPointerException naming that view's resource.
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

public final class RewardItemBinding6 implements ViewBinding {
    /**
     * The view passed to bind and returned by getRoot; the eight public fields are its
     * descendants, found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout btmBg;

    @NonNull
    public final ConstraintLayout itemContent;

    @NonNull
    public final RadiusImageView ivPay;

    @NonNull
    public final AppCompatTextView testOfId;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvReward;

    @NonNull
    public final AppCompatTextView tvRightMsg;

    @NonNull
    public final AppCompatTextView tvState;

    private RewardItemBinding6(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout btmBg,
                               @NonNull ConstraintLayout itemContent,
                               @NonNull RadiusImageView ivPay,
                               @NonNull AppCompatTextView testOfId,
                               @NonNull AppCompatTextView tvContent,
                               @NonNull AppCompatTextView tvReward,
                               @NonNull AppCompatTextView tvRightMsg,
                               @NonNull AppCompatTextView tvState) {
        this.rootView = rootView;
        this.btmBg = btmBg;
        this.itemContent = itemContent;
        this.ivPay = ivPay;
        this.testOfId = testOfId;
        this.tvContent = tvContent;
        this.tvReward = tvReward;
        this.tvRightMsg = tvRightMsg;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Fails fast on a layout mismatch: findChildViewById returns null for an absent id, and any
     * null ends the search.
     */
    @NonNull
    public static RewardItemBinding6 bind(@NonNull View rootView) {
        int id;
        // Leaving this labelled block with break skips the constructor call and falls through to
        // the throw below.
        missingId:
        {
            // id is updated before every lookup, so if this view is missing, the message names
            // btm_bg rather than an earlier view.
            id = R.id.btm_bg;
            ConstraintLayout btmBg = ViewBindings.findChildViewById(rootView, R.id.btm_bg);
            if (btmBg == null) {
                break missingId;
            }

            id = R.id.item_content;
            ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, R.id.item_content);
            if (itemContent == null) {
                break missingId;
            }

            id = R.id.iv_pay;
            RadiusImageView ivPay = ViewBindings.findChildViewById(rootView, R.id.iv_pay);
            if (ivPay == null) {
                break missingId;
            }

            id = R.id.test_of_id;
            AppCompatTextView testOfId = ViewBindings.findChildViewById(rootView, R.id.test_of_id);
            if (testOfId == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, R.id.tv_reward);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_right_msg;
            AppCompatTextView tvRightMsg = ViewBindings.findChildViewById(rootView, R.id.tv_right_msg);
            if (tvRightMsg == null) {
                break missingId;
            }

            id = R.id.tv_state;
            AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, R.id.tv_state);
            if (tvState == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new RewardItemBinding6((ConstraintLayout) rootView, btmBg, itemContent, ivPay,
                    testOfId, tvContent, tvReward, tvRightMsg, tvState);
        }
        // Turns the id left by the failing lookup into its resource name and appends it to the
        // decoded message; when only tv_state is absent, the name ends in id/tv_state.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder2.decode("")
                .concat(missingId));
    }
}
