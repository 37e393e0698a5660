/*
 * View binding for a reward list item. bind looks up ten child views by id under a
 * ConstraintLayout root and wraps them, together with the root, in an immutable holder whose
 * public fields callers read directly. The lookups run in a fixed order inside a labelled block.
 * The first lookup that returns null leaves the block with its id still recorded, and that id's
 * resource name is appended to a decoded message in a thrown NullPointerException. The private
 * constructor is reached only from bind, so every field of a returned instance is non-null.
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

public final class RewardItemBinding5 implements ViewBinding {
    /**
     * The root view passed to bind, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomBackground;

    @NonNull
    public final AppCompatTextView randomButton;

    @NonNull
    public final AppCompatImageView handImage;

    @NonNull
    public final ConstraintLayout itemContent;

    @NonNull
    public final RadiusImageView payImage;

    @NonNull
    public final ImageView tokensImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView testOfId;

    @NonNull
    public final AppCompatTextView rewardText;

    @NonNull
    public final AppCompatTextView tokensText;

    private RewardItemBinding5(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomBackground,
            @NonNull AppCompatTextView randomButton, @NonNull AppCompatImageView handImage, @NonNull ConstraintLayout itemContent,
            @NonNull RadiusImageView payImage, @NonNull ImageView tokensImage,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView testOfId,
            @NonNull AppCompatTextView rewardText, @NonNull AppCompatTextView tokensText) {
        this.rootView = rootView;
        this.bottomBackground = bottomBackground;
        this.randomButton = randomButton;
        this.handImage = handImage;
        this.itemContent = itemContent;
        this.payImage = payImage;
        this.tokensImage = tokensImage;
        this.progressBar = progressBar;
        this.testOfId = testOfId;
        this.rewardText = rewardText;
        this.tokensText = tokensText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardItemBinding5 bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out with id still set to the view it was
        // seeking, so the code after the block knows which view is absent.
        missingId: {
            // The lookup order decides which id is reported when several views are absent: the
            // first one in this sequence wins.
            id = R.id.btm_bg;
            ConstraintLayout btm_bg = ViewBindings.findChildViewById(rootView, id);
            if (btm_bg == null) {
                break missingId;
            }

            id = R.id.btn_rdm;
            AppCompatTextView btn_rdm = ViewBindings.findChildViewById(rootView, id);
            if (btn_rdm == null) {
                break missingId;
            }

            id = R.id.hand;
            AppCompatImageView hand = ViewBindings.findChildViewById(rootView, id);
            if (hand == null) {
                break missingId;
            }

            id = R.id.item_content;
            ConstraintLayout item_content = ViewBindings.findChildViewById(rootView, id);
            if (item_content == null) {
                break missingId;
            }

            id = R.id.iv_pay;
            RadiusImageView iv_pay = ViewBindings.findChildViewById(rootView, id);
            if (iv_pay == null) {
                break missingId;
            }

            id = R.id.iv_tokens;
            ImageView iv_tokens = ViewBindings.findChildViewById(rootView, id);
            if (iv_tokens == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progress_bar = ViewBindings.findChildViewById(rootView, id);
            if (progress_bar == null) {
                break missingId;
            }

            id = R.id.test_of_id;
            AppCompatTextView test_of_id = ViewBindings.findChildViewById(rootView, id);
            if (test_of_id == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            AppCompatTextView tv_reward = ViewBindings.findChildViewById(rootView, id);
            if (tv_reward == null) {
                break missingId;
            }

            id = R.id.tv_tokens;
            AppCompatTextView tv_tokens = ViewBindings.findChildViewById(rootView, id);
            if (tv_tokens == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of any other type throws
            // ClassCastException here.
            return new RewardItemBinding5((ConstraintLayout) rootView, btm_bg, btn_rdm, hand, item_content,
                    iv_pay, iv_tokens, progress_bar, test_of_id, tv_reward, tv_tokens);
        }
        // Example: if iv_pay is absent, id still holds R.id.iv_pay, and getResourceName gives its
        // full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder2.decode("")
                .concat(missingId));
    }
}
