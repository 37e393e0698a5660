/*
 * Binds a reward item layout whose root is a ConstraintLayout. bind looks up eleven required
 * children by id in a fixed order, throws on the first one missing, and otherwise wraps them as
 * typed fields. There is no inflate method here, so callers inflate the layout themselves and pass
 * its root to bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

public final class ItemRewardBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout btmBg;
    @NonNull
    public final ConstraintLayout itemContent;
    /**
     * ivPay is the custom RadiusImageView, so the layout must use that class at iv_pay for the
     * cast in bind to pass.
     */
    @NonNull
    public final RadiusImageView ivPay;
    @NonNull
    public final ImageView ivPro;
    @NonNull
    public final AppCompatTextView msg1;
    @NonNull
    public final AppCompatTextView msg3;
    /**
     * A platform ProgressBar; the cast in bind also accepts any subclass the layout uses.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView testOfId;
    @NonNull
    public final AppCompatTextView tvPro;
    @NonNull
    public final AppCompatTextView tvReward;
    @NonNull
    public final AppCompatTextView tvState;

    /**
     * Private; bind is the only way to build one, and it passes every view already checked for
     * null.
     */
    private ItemRewardBinding2(@NonNull ConstraintLayout rootView2, @NonNull ConstraintLayout btmBg2, @NonNull ConstraintLayout itemContent2, @NonNull RadiusImageView ivPay2, @NonNull ImageView ivPro2, @NonNull AppCompatTextView msg12, @NonNull AppCompatTextView msg32, @NonNull ProgressBar progressBar2, @NonNull AppCompatTextView testOfId2, @NonNull AppCompatTextView tvPro2, @NonNull AppCompatTextView tvReward2, @NonNull AppCompatTextView tvState2) {
        this.rootView = rootView2;
        this.btmBg = btmBg2;
        this.itemContent = itemContent2;
        this.ivPay = ivPay2;
        this.ivPro = ivPro2;
        this.msg1 = msg12;
        this.msg3 = msg32;
        this.progressBar = progressBar2;
        this.testOfId = testOfId2;
        this.tvPro = tvPro2;
        this.tvReward = tvReward2;
        this.tvState = tvState2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRewardBinding2 bind(@NonNull View rootView2) {
        // i tracks the id under lookup, so the thrown message can name whichever child was
        // missing.
        int i = R.id.btm_bg;
        // findChildViewById searches the views under rootView2; a child with the right id but the
        // wrong class fails at the cast with ClassCastException, not at the null check.
        ConstraintLayout btmBg2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.btm_bg);
        if (btmBg2 != null) {
            i = R.id.item_content;
            ConstraintLayout itemContent2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.item_content);
            if (itemContent2 != null) {
                i = R.id.iv_pay;
                RadiusImageView ivPay2 = (RadiusImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_pay);
                if (ivPay2 != null) {
                    i = R.id.iv_pro;
                    ImageView ivPro2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_pro);
                    if (ivPro2 != null) {
                        i = R.id.msg1;
                        AppCompatTextView msg12 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.msg1);
                        if (msg12 != null) {
                            i = R.id.msg3;
                            AppCompatTextView msg32 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.msg3);
                            if (msg32 != null) {
                                i = R.id.progress_bar;
                                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, R.id.progress_bar);
                                if (progressBar2 != null) {
                                    i = R.id.test_of_id;
                                    AppCompatTextView testOfId2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.test_of_id);
                                    if (testOfId2 != null) {
                                        i = R.id.tv_pro;
                                        AppCompatTextView tvPro2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_pro);
                                        if (tvPro2 != null) {
                                            i = R.id.tv_reward;
                                            AppCompatTextView tvReward2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_reward);
                                            if (tvReward2 != null) {
                                                i = R.id.tv_state;
                                                AppCompatTextView tvState2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_state);
                                                if (tvState2 != null) {
                                                    // Built only after all eleven lookups succeed; the
                                                    // root is cast last.
                                                    return new ItemRewardBinding2((ConstraintLayout) rootView2, btmBg2, itemContent2, ivPay2, ivPro2, msg12, msg32, progressBar2, testOfId2, tvPro2, tvReward2, tvState2);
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
        // The message is a decoded prefix plus the resource name of id i, for example that of
        // progress_bar if that lookup failed.
        throw new NullPointerException(StringDecoder2.decode("") + rootView2.getResources().getResourceName(i));
    }
}
