/*
 * Looks up the nine child views of a reward item layout by resource id and holds them, with the
 * root ConstraintLayout, in one immutable object. bind is the only way to create an instance. It
 * checks each id in turn and throws on the first one that is missing. Only after all nine are
 * found does it call the private constructor, so every public field is non-null once an object
 * exists.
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

/**
 * ViewBinding class for a reward item layout.
 */
public final class ItemRewardBinding7 implements ViewBinding {

    /**
     * The root ConstraintLayout of the item view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bottom background container for the reward item. (ID: btm_bg)
     */
    @NonNull
    public final ConstraintLayout btmBg;

    /**
     * Button text view. (ID: btn_rdm)
     */
    @NonNull
    public final AppCompatTextView btnRdm;

    /**
     * The main content container of the item. (ID: item_content)
     */
    @NonNull
    public final ConstraintLayout itemContent;

    /**
     * Image view for the payment icon. (ID: iv_pay)
     */
    @NonNull
    public final RadiusImageView ivPay;

    /**
     * A text view. (ID: test_of_id)
     */
    @NonNull
    public final AppCompatTextView testOfId;

    /**
     * Text view displaying the reward. (ID: tv_reward)
     */
    @NonNull
    public final AppCompatTextView tvReward;

    /**
     * Text view for a side message. (ID: tv_right_msg)
     */
    @NonNull
    public final AppCompatTextView tvRightMsg;

    /**
     * Text view displaying the state. (ID: tv_state)
     */
    @NonNull
    public final AppCompatTextView tvState;

    /**
     * Text view for warning messages. (ID: tv_warning_msg)
     */
    @NonNull
    public final AppCompatTextView tvWarningMsg;

    /**
     * Private so that callers must go through bind, which makes sure no argument is null.
     */
    private ItemRewardBinding7(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout btmBg,
            @NonNull AppCompatTextView btnRdm,
            @NonNull ConstraintLayout itemContent,
            @NonNull RadiusImageView ivPay,
            @NonNull AppCompatTextView testOfId,
            @NonNull AppCompatTextView tvReward,
            @NonNull AppCompatTextView tvRightMsg,
            @NonNull AppCompatTextView tvState,
            @NonNull AppCompatTextView tvWarningMsg) {
        // Each field is final and assigned once; the binding never queries the hierarchy again, so
        // views replaced in the layout later are not reflected here.
        this.rootView = rootView;
        this.btmBg = btmBg;
        this.btnRdm = btnRdm;
        this.itemContent = itemContent;
        this.ivPay = ivPay;
        this.testOfId = testOfId;
        this.tvReward = tvReward;
        this.tvRightMsg = tvRightMsg;
        this.tvState = tvState;
        this.tvWarningMsg = tvWarningMsg;
    }

    /**
     * Returns the root view of the layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root view that was passed to bind, typed as ConstraintLayout.
        return rootView;
    }

    /**
     * Binds the view hierarchy into a usable object.
     *
     * @param rootView The root view for the binding.
     * @return A fully initialized ItemRewardBinding7 instance.
     */
    @NonNull
    public static ItemRewardBinding7 bind(@NonNull View rootView) {
        // The id is kept in a local that each step overwrites, so the error message always names
        // the resource that was just looked up.
        int id = R.id.btm_bg;
        ConstraintLayout btmBg = ViewBindings.findChildViewById(rootView, id);
        if (btmBg == null) {
            // A missing view aborts binding with a NullPointerException whose message is a fixed
            // prefix followed by the full resource name, such as the package, type and entry name
            // of btm_bg.
            throw new NullPointerException(StringDecoder2.decode("")
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.btn_rdm;
        // The view type is inferred from the local, so a view with this id but another class fails
        // here with ClassCastException rather than with the NullPointerException below.
        AppCompatTextView btnRdm = ViewBindings.findChildViewById(rootView, id);
        if (btnRdm == null) {
            throw new NullPointerException(StringDecoder2.decode("")
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // Checks run in a fixed order, so when several views are absent only the first is
        // reported; this one is reported only if btm_bg and btn_rdm were found.
        id = R.id.item_content;
        ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, id);
        if (itemContent == null) {
            throw new NullPointerException(StringDecoder2.decode("")
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.iv_pay;
        // RadiusImageView is a custom widget, so the view with id iv_pay must be of that class or
        // this assignment fails.
        RadiusImageView ivPay = ViewBindings.findChildViewById(rootView, id);
        if (ivPay == null) {
            throw new NullPointerException(StringDecoder2.decode("")
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.test_of_id;
        // Same lookup-then-check pattern as above; it must stay paired with a matching constructor
        // argument.
        AppCompatTextView testOfId = ViewBindings.findChildViewById(rootView, id);
        if (testOfId == null) {
            throw new NullPointerException(StringDecoder2.decode("")
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_reward;
        AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, id);
        if (tvReward == null) {
            throw new NullPointerException(StringDecoder2.decode("")
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_right_msg;
        AppCompatTextView tvRightMsg = ViewBindings.findChildViewById(rootView, id);
        if (tvRightMsg == null) {
            throw new NullPointerException(StringDecoder2.decode("")
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_state;
        // The final lookups follow the same rule: each must succeed before the next one is tried.
        AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
        if (tvState == null) {
            throw new NullPointerException(StringDecoder2.decode("")
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_warning_msg;
        AppCompatTextView tvWarningMsg = ViewBindings.findChildViewById(rootView, id);
        if (tvWarningMsg == null) {
            throw new NullPointerException(StringDecoder2.decode("")
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The root is cast without a check, so a root that is not a ConstraintLayout throws
        // ClassCastException, but only after all nine lookups have passed.
        return new ItemRewardBinding7(
                (ConstraintLayout) rootView,
                btmBg,
                btnRdm,
                itemContent,
                ivPay,
                testOfId,
                tvReward,
                tvRightMsg,
                tvState,
                tvWarningMsg);
    }
}
