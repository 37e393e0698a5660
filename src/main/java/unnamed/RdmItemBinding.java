/*
 * Binds a list item layout whose root is a ConstraintLayout and exposes its twelve child views as
 * typed fields. bind takes a root that is already inflated and looks up each child by id in a
 * fixed order. It builds the binding only when all twelve are found, and otherwise throws
 * NullPointerException naming the first missing id. The fields are final and set once by the
 * private constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

public final class RdmItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout btmBg;

    /**
     * Bound from R.id.btn_rdm; the constructor takes it as btnRdm.
     */
    @NonNull
    public final AppCompatTextView btnRedeem;

    @NonNull
    public final AppCompatImageView hand;

    @NonNull
    public final ConstraintLayout itemContent;

    /**
     * Bound from R.id.iv_pay and typed as RadiusImageView rather than a plain ImageView.
     */
    @NonNull
    public final RadiusImageView paypalLogo;

    /**
     * A plain ImageView, unlike hand, which is an AppCompatImageView.
     */
    @NonNull
    public final ImageView ivTokens;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView testOfId;

    @NonNull
    public final AppCompatTextView tvReward;

    @NonNull
    public final AppCompatTextView tvRightMsg;

    @NonNull
    public final AppCompatTextView tvState;

    @NonNull
    public final AppCompatTextView tvTokens;

    /**
     * Parameters follow the order of the bind lookups, and btnRdm and ivPay are stored under
     * differently named fields.
     */
    private RdmItemBinding(@NonNull ConstraintLayout rootView,
                           @NonNull ConstraintLayout btmBg,
                           @NonNull AppCompatTextView btnRdm,
                           @NonNull AppCompatImageView hand,
                           @NonNull ConstraintLayout itemContent,
                           @NonNull RadiusImageView ivPay,
                           @NonNull ImageView ivTokens,
                           @NonNull ProgressBar progressBar,
                           @NonNull AppCompatTextView testOfId,
                           @NonNull AppCompatTextView tvReward,
                           @NonNull AppCompatTextView tvRightMsg,
                           @NonNull AppCompatTextView tvState,
                           @NonNull AppCompatTextView tvTokens) {
        this.rootView = rootView;
        this.btmBg = btmBg;
        this.btnRedeem = btnRdm;
        this.hand = hand;
        this.itemContent = itemContent;
        this.paypalLogo = ivPay;
        this.ivTokens = ivTokens;
        this.progressBar = progressBar;
        this.testOfId = testOfId;
        this.tvReward = tvReward;
        this.tvRightMsg = tvRightMsg;
        this.tvState = tvState;
        this.tvTokens = tvTokens;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind, already cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static RdmItemBinding bind(@NonNull View rootView) {
        // id is set to each view's resource id just before that view is looked up, so when the
        // chain stops, id names the view that was missing.
        int id;
        missingId:
        {
            // Each following lookup runs only if the previous view was found, so a missing view
            // stops the chain at once.
            id = R.id.btm_bg;
            ConstraintLayout btmBg = ViewBindings.findChildViewById(rootView, id);
            if (btmBg != null) {
                id = R.id.btn_rdm;
                AppCompatTextView btnRdm = ViewBindings.findChildViewById(rootView, id);
                if (btnRdm != null) {
                    id = R.id.hand;
                    AppCompatImageView hand = ViewBindings.findChildViewById(rootView, id);
                    if (hand != null) {
                        id = R.id.item_content;
                        ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, id);
                        if (itemContent != null) {
                            id = R.id.iv_pay;
                            // The generic result of findChildViewById is assigned to
                            // RadiusImageView, so a view of another type under this id throws
                            // ClassCastException here.
                            RadiusImageView ivPay = ViewBindings.findChildViewById(rootView, id);
                            if (ivPay != null) {
                                id = R.id.ivTokens;
                                ImageView ivTokens = ViewBindings.findChildViewById(rootView, id);
                                if (ivTokens != null) {
                                    id = R.id.progress_bar;
                                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                    if (progressBar != null) {
                                        // This view is required like the others; without it in the
                                        // layout, bind throws.
                                        id = R.id.test_of_id;
                                        AppCompatTextView testOfId = ViewBindings.findChildViewById(rootView, id);
                                        if (testOfId != null) {
                                            id = R.id.tv_reward;
                                            AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, id);
                                            if (tvReward != null) {
                                                id = R.id.tv_right_msg;
                                                AppCompatTextView tvRightMsg = ViewBindings.findChildViewById(rootView, id);
                                                if (tvRightMsg != null) {
                                                    id = R.id.tv_state;
                                                    AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvState != null) {
                                                        id = R.id.tvTokens;
                                                        AppCompatTextView tvTokens = ViewBindings.findChildViewById(rootView, id);
                                                        // Last of the twelve lookups; the binding is built
                                                        // only if every one of them succeeded.
                                                        if (tvTokens != null) {
                                                            // The root is cast to ConstraintLayout, so a root of
                                                            // any other type throws ClassCastException.
                                                            return new RdmItemBinding(
                                                                    (ConstraintLayout) rootView,
                                                                    btmBg,
                                                                    btnRdm,
                                                                    hand,
                                                                    itemContent,
                                                                    ivPay,
                                                                    ivTokens,
                                                                    progressBar,
                                                                    testOfId,
                                                                    tvReward,
                                                                    tvRightMsg,
                                                                    tvState,
                                                                    tvTokens
                                                            );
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
                }
            }

            // Reached after any failed lookup; leaving the block falls through to the exception
            // below.
            break missingId;
        }

        // getResourceName turns the missing id into its full resource name for the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix followed by that name, and the exception thrown is
        // NullPointerException rather than a resource error.
        throw new NullPointerException(StringDecoder.decode("").concat(missingResourceName));
    }
}
