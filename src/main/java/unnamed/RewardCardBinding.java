/*
 * View binding for a reward card layout. bind() looks up seven required child views by id, and the
 * constructor stores them as final fields beside the root, which must be a ConstraintLayout. The
 * lookups run in a fixed order inside a labelled block. The first missing view breaks out of the
 * block with its id still held, and that id's resource name is appended to the exception message.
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

public final class RewardCardBinding implements ViewBinding {
  /**
   * The root is returned by getRoot() and, unlike the child views, is kept private.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnRdm;

  @NonNull
  public final AppCompatImageView hand;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final RadiusImageView ivPay;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView testOfId;

  @NonNull
  public final AppCompatTextView tvReward;

  private RewardCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnRdm,
      @NonNull AppCompatImageView hand, @NonNull ConstraintLayout itemContent,
      @NonNull RadiusImageView ivPay, @NonNull AppCompatTextView message,
      @NonNull AppCompatTextView testOfId, @NonNull AppCompatTextView tvReward) {
    this.rootView = rootView;
    this.btnRdm = btnRdm;
    this.hand = hand;
    this.itemContent = itemContent;
    this.ivPay = ivPay;
    this.message = message;
    this.testOfId = testOfId;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardCardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the construction step; at that point id always holds the id
    // whose lookup failed.
    missingId: {
      id = R.id.btn_rdm;
      AppCompatTextView btnRdm = ViewBindings.findChildViewById(rootView, id);
      if (btnRdm == null) {
        break missingId;
      }

      id = R.id.hand;
      AppCompatImageView hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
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

      // The field named message is bound to the view whose id is msg1.
      id = R.id.msg1;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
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

      // The root is cast to ConstraintLayout here, so any other root type throws
      // ClassCastException, which is not caught.
      return new RewardCardBinding((ConstraintLayout) rootView, btnRdm, hand, itemContent, ivPay,
          message, testOfId, tvReward);
    }
    // Reached only through a break. For example, if btn_rdm is found but hand is not, id is
    // R.id.hand and the message names that resource.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException(TokenPayload.decode("").concat(missingId2));
  }
}
