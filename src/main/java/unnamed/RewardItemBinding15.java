/*
 * View binding that finds twelve required child views of a list item by id and keeps them, along
 * with the ConstraintLayout root, as public final fields. Only bind is provided, so callers
 * inflate the layout themselves and pass its root. Lookups run in a fixed order and stop at the
 * first missing id, whose name appears in the NullPointerException that is thrown. No partial
 * binding is ever returned.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

public final class RewardItemBinding15 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView btnGo;

  @NonNull
  public final AppCompatImageView hand;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final RadiusImageView ivPay;

  @NonNull
  public final ConstraintLayout lltContainer;

  /**
   * Typed as a plain View, so any view type with this id is accepted; the lookup only checks that
   * it exists.
   */
  @NonNull
  public final View tempFroHandGuide;

  @NonNull
  public final AppCompatTextView testOfId;

  @NonNull
  public final AppCompatTextView tvReward;

  @NonNull
  public final AppCompatTextView tvRightMsg;

  @NonNull
  public final AppCompatTextView tvState;

  /**
   * Typed as TextView rather than AppCompatTextView, so any TextView with this id in the layout
   * satisfies the binding.
   */
  @NonNull
  public final TextView tvTips;

  /**
   * Like tempFroHandGuide, this is a plain View, and only its presence is checked.
   */
  @NonNull
  public final View vGuide;

  private RewardItemBinding15(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnGo,
      @NonNull AppCompatImageView hand, @NonNull ConstraintLayout itemContent,
      @NonNull RadiusImageView ivPay, @NonNull ConstraintLayout lltContainer,
      @NonNull View tempFroHandGuide, @NonNull AppCompatTextView testOfId,
      @NonNull AppCompatTextView tvReward, @NonNull AppCompatTextView tvRightMsg,
      @NonNull AppCompatTextView tvState, @NonNull TextView tvTips, @NonNull View vGuide) {
    this.root = rootView;
    this.btnGo = btnGo;
    this.hand = hand;
    this.itemContent = itemContent;
    this.ivPay = ivPay;
    this.lltContainer = lltContainer;
    this.tempFroHandGuide = tempFroHandGuide;
    this.testOfId = testOfId;
    this.tvReward = tvReward;
    this.tvRightMsg = tvRightMsg;
    this.tvState = tvState;
    this.tvTips = tvTips;
    this.vGuide = vGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RewardItemBinding15 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // When several ids are missing, the exception names the first one in this order: btn_go
      // before hand, hand before item_content, and so on.
      id = R.id.btn_go;
      AppCompatTextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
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

      id = R.id.lltContainer;
      ConstraintLayout lltContainer = ViewBindings.findChildViewById(rootView, id);
      if (lltContainer == null) {
        break missingId;
      }

      id = R.id.temp_fro_hand_guide;
      View tempFroHandGuide = ViewBindings.findChildViewById(rootView, id);
      if (tempFroHandGuide == null) {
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

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.vGuide;
      View vGuide = ViewBindings.findChildViewById(rootView, id);
      if (vGuide == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed, so a root of the wrong type
      // appears as a ClassCastException, not a NullPointerException.
      return new RewardItemBinding15((ConstraintLayout) rootView, btnGo, hand, itemContent, ivPay,
          lltContainer, tempFroHandGuide, testOfId, tvReward, tvRightMsg, tvState, tvTips, vGuide);
    }
    // Converts the id of the missing child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("")
        .concat(missingId));
  }
}
