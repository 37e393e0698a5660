/*
 * View binding for a reward list item. bind looks up eleven child views by id under a root view
 * and wraps them, with the root cast to ConstraintLayout, in an immutable holder. The public
 * fields give direct access to each child, and getRoot returns the root. If any child is missing,
 * bind stops at the first one in lookup order and throws NullPointerException naming that id's
 * resource. A layout that drops or renames one of these ids therefore fails as soon as bind runs,
 * not later when a field is used.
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

public final class RewardItemBinding17 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView btnRandom;

    @NonNull
    public final AppCompatImageView handImage;

    @NonNull
    public final ConstraintLayout itemContent;

    @NonNull
    public final RadiusImageView payImage;

    @NonNull
    public final AppCompatTextView message1;

    @NonNull
    public final AppCompatTextView message2;

    @NonNull
    public final AppCompatTextView message3;

    @NonNull
    public final AppCompatTextView testOfId;

    @NonNull
    public final AppCompatTextView bmStateText;

    @NonNull
    public final AppCompatTextView rdmNowText;

    @NonNull
    public final AppCompatTextView rewardText;

    /**
     * Private, so instances come only from bind, after every one of the eleven lookups has
     * returned non-null.
     */
    private RewardItemBinding17(@NonNull ConstraintLayout root,
                                @NonNull AppCompatTextView btnRandom,
                                @NonNull AppCompatImageView handImage,
                                @NonNull ConstraintLayout itemContent,
                                @NonNull RadiusImageView payImage,
                                @NonNull AppCompatTextView message1,
                                @NonNull AppCompatTextView message2,
                                @NonNull AppCompatTextView message3,
                                @NonNull AppCompatTextView testOfId,
                                @NonNull AppCompatTextView bmStateText,
                                @NonNull AppCompatTextView rdmNowText,
                                @NonNull AppCompatTextView rewardText) {
        this.rootLayout = root;
        this.btnRandom = btnRandom;
        this.handImage = handImage;
        this.itemContent = itemContent;
        this.payImage = payImage;
        this.message1 = message1;
        this.message2 = message2;
        this.message3 = message3;
        this.testOfId = testOfId;
        this.bmStateText = bmStateText;
        this.rdmNowText = rdmNowText;
        this.rewardText = rewardText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be a ConstraintLayout. Any other root type makes the cast throw
     * ClassCastException, and only after all lookups have succeeded.
     */
    @NonNull
    public static RewardItemBinding17 bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its resource name.
        int id;
        // id is set before each lookup, so after a break it still holds the id that failed. For
        // example, if msg2 is absent, id equals R.id.msg2 and the exception names that resource.
        missingId: {
            // Lookups run in this order, so when several views are missing only the first one here
            // is reported.
            id = R.id.btn_rdm;
            AppCompatTextView btnRandom = ViewBindings.findChildViewById(rootView, id);
            if (btnRandom == null) {
                break missingId;
            }

            id = R.id.hand;
            AppCompatImageView handImage = ViewBindings.findChildViewById(rootView, id);
            if (handImage == null) {
                break missingId;
            }

            id = R.id.item_content;
            ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, id);
            if (itemContent == null) {
                break missingId;
            }

            id = R.id.iv_pay;
            RadiusImageView payImage = ViewBindings.findChildViewById(rootView, id);
            if (payImage == null) {
                break missingId;
            }

            id = R.id.msg1;
            AppCompatTextView message1 = ViewBindings.findChildViewById(rootView, id);
            if (message1 == null) {
                break missingId;
            }

            id = R.id.msg2;
            AppCompatTextView message2 = ViewBindings.findChildViewById(rootView, id);
            if (message2 == null) {
                break missingId;
            }

            id = R.id.msg3;
            AppCompatTextView message3 = ViewBindings.findChildViewById(rootView, id);
            if (message3 == null) {
                break missingId;
            }

            id = R.id.test_of_id;
            AppCompatTextView testOfId = ViewBindings.findChildViewById(rootView, id);
            if (testOfId == null) {
                break missingId;
            }

            id = R.id.tv_bm_state;
            AppCompatTextView bmStateText = ViewBindings.findChildViewById(rootView, id);
            if (bmStateText == null) {
                break missingId;
            }

            id = R.id.tv_rdm_now;
            AppCompatTextView rdmNowText = ViewBindings.findChildViewById(rootView, id);
            if (rdmNowText == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            AppCompatTextView rewardText = ViewBindings.findChildViewById(rootView, id);
            if (rewardText == null) {
                break missingId;
            }

            return new RewardItemBinding17((ConstraintLayout) rootView, btnRandom, handImage,
                    itemContent, payImage, message1, message2, message3, testOfId, bmStateText,
                    rdmNowText, rewardText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a Strings2 prefix followed by the full resource name of the missing id.
        throw new NullPointerException(Strings2.get("").concat(missingId));
    }
}
