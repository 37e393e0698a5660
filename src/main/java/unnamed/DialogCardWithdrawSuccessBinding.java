/*
 * Holds typed references to the views of the card withdraw-success dialog layout, whose root is a
 * FrameLayout. inflate creates the layout unattached, optionally adds it to the parent, and then
 * passes it to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when all eight are found. If any lookup fails, bind throws a NullPointerException
 * that carries the resource name of the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class DialogCardWithdrawSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout bg;
    @NonNull
    public final ConstraintLayout cltTop;
    @NonNull
    public final ImageView ivCardBg;
    /**
     * bind casts the view it receives to FrameLayout, so the layout's top-level element must be
     * one.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatTextView tvCode;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvLater;
    @NonNull
    public final AppCompatTextView tvReward;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so instances are created only by bind after every view has been resolved.
     */
    private DialogCardWithdrawSuccessBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bg, @NonNull ConstraintLayout cltTop, @NonNull ImageView ivCardBg, @NonNull AppCompatTextView tvCode, @NonNull TextView tvCopy, @NonNull TextView tvLater, @NonNull AppCompatTextView tvReward, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.bg = bg;
        this.cltTop = cltTop;
        this.ivCardBg = ivCardBg;
        this.tvCode = tvCode;
        this.tvCopy = tvCopy;
        this.tvLater = tvLater;
        this.tvReward = tvReward;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Always inflates with attach set to false and then adds the root by hand, so bind gets the
     * layout root itself rather than the parent; passing attachToParent true needs a non-null
     * parent.
     */
    @NonNull
    public static DialogCardWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_aws_card_withdraw_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each nested check records the id before looking it up, so when a view is missing, id still
     * names that view. For example, if bg and cltTop resolve but ivCardBg does not, id stays
     * R.id.ivCardBg and the error reports it.
     */
    @NonNull
    public static DialogCardWithdrawSuccessBinding bind(@NonNull View rootView) {
        int id = R.id.bg;
        ConstraintLayout bg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bg);
        if (bg != null) {
            id = R.id.cltTop;
            ConstraintLayout cltTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cltTop);
            if (cltTop != null) {
                id = R.id.ivCardBg;
                ImageView ivCardBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCardBg);
                if (ivCardBg != null) {
                    id = R.id.tvCode;
                    AppCompatTextView tvCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvCode);
                    if (tvCode != null) {
                        id = R.id.tvCopy;
                        TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCopy);
                        if (tvCopy != null) {
                            id = R.id.tvLater;
                            TextView tvLater = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLater);
                            if (tvLater != null) {
                                id = R.id.tvReward;
                                AppCompatTextView tvReward = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvReward);
                                if (tvReward != null) {
                                    id = R.id.tvTitle;
                                    AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                    if (tvTitle != null) {
                                        return new DialogCardWithdrawSuccessBinding((FrameLayout) rootView, bg, cltTop, ivCardBg, tvCode, tvCopy, tvLater, tvReward, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
    }
}
