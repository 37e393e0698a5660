/*
 * Binds a reward item layout. bind looks up each required child view by id under a
 * ConstraintLayout root and wraps them in an immutable holder whose getRoot returns that root.
 * Lookup stops at the first missing child and reports it by resource name.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

public final class RewardItemBinding16 implements ViewBinding {
    /**
     * Root view passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView btnRdm;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ConstraintLayout itemContent;
    @NonNull
    public final RadiusImageView ivPay;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView testOfId;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvReward;

    /**
     * Private, so instances come only from bind, which has already checked that every child is
     * non-null.
     */
    private RewardItemBinding16(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView btnRdm,
                                @NonNull Guideline guideline, @NonNull ConstraintLayout itemContent, @NonNull RadiusImageView ivPay,
                                @NonNull ProgressBar progressBar, @NonNull AppCompatTextView testOfId, @NonNull AppCompatTextView tvContent,
                                @NonNull AppCompatTextView tvReward) {
        this.rootLayout = rootLayout;
        this.btnRdm = btnRdm;
        this.guideline = guideline;
        this.itemContent = itemContent;
        this.ivPay = ivPay;
        this.progressBar = progressBar;
        this.testOfId = testOfId;
        this.tvContent = tvContent;
        this.tvReward = tvReward;
    }

    @NonNull
    public static RewardItemBinding16 bind(@NonNull View view) {
        // i always holds the id being looked up. After a failed lookup it therefore names the
        // missing view for the exception message.
        int i = R.id.btn_rdm;
        // A null result means this layout has no child with that id, which ends binding at once.
        AppCompatTextView btnRdm = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (btnRdm != null) {
            i = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
            if (guideline != null) {
                i = R.id.item_content;
                ConstraintLayout itemContent = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (itemContent != null) {
                    i = R.id.iv_pay;
                    RadiusImageView ivPay = (RadiusImageView) ViewBindings.findChildViewById(view, i);
                    if (ivPay != null) {
                        i = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                        if (progressBar != null) {
                            i = R.id.test_of_id;
                            AppCompatTextView testOfId = (AppCompatTextView) ViewBindings.findChildViewById(
                                    view, i);
                            if (testOfId != null) {
                                i = R.id.tv_content;
                                AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                if (tvContent != null) {
                                    i = R.id.tv_reward;
                                    AppCompatTextView tvReward = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (tvReward != null) {
                                        // Reached only when all eight children were found; the
                                        // root itself is cast, not looked up.
                                        return new RewardItemBinding16((ConstraintLayout) view, btnRdm,
                                                guideline, itemContent, ivPay, progressBar, testOfId, tvContent, tvReward);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if item_content is absent, i equals R.id.item_content, and the message ends
        // with that id's package:type/entry resource name.
        throw new NullPointerException(StringDecoder.decode("").concat(view.getResources()
                .getResourceName(i)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
