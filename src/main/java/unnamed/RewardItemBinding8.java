/*
 * Holds direct references to the fixed set of child views in a reward list item, looked up once so
 * callers avoid repeated searches. bind finds each child by id under the given root and wraps them
 * together with the root, which must be a ConstraintLayout. The first child that cannot be found
 * stops binding with a NullPointerException naming that view's resource.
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

public final class RewardItemBinding8 implements ViewBinding {
  /**
   * The view that was passed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btmBg;

  @NonNull
  public final AppCompatTextView btnRandom;

  @NonNull
  public final AppCompatImageView hand;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final RadiusImageView ivPay;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView testOfId;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPro;

  @NonNull
  public final AppCompatTextView tvReward;

  @NonNull
  public final AppCompatTextView tvRightMsg;

  @NonNull
  public final AppCompatTextView tvState;

  /**
   * Private so instances only come from bind, which guarantees every argument was found.
   */
  private RewardItemBinding8(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btmBg,
      @NonNull AppCompatTextView btnRandom, @NonNull AppCompatImageView hand,
      @NonNull ConstraintLayout itemContent, @NonNull RadiusImageView ivPay, @NonNull ImageView ivPro,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView testOfId,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvPro,
      @NonNull AppCompatTextView tvReward, @NonNull AppCompatTextView tvRightMsg,
      @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.btmBg = btmBg;
    this.btnRandom = btnRandom;
    this.hand = hand;
    this.itemContent = itemContent;
    this.ivPay = ivPay;
    this.ivPro = ivPro;
    this.progressBar = progressBar;
    this.testOfId = testOfId;
    this.tvContent = tvContent;
    this.tvPro = tvPro;
    this.tvReward = tvReward;
    this.tvRightMsg = tvRightMsg;
    this.tvState = tvState;
  }

  /**
   * Satisfies ViewBinding by handing back the layout root, not any of the child fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardItemBinding8 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Breaking out of this labeled block skips the successful return and falls through to the
    // error path below.
    missingId: {
      id = R.id.btm_bg;
      ConstraintLayout btmBg = ViewBindings.findChildViewById(rootView, id);
      if (btmBg == null) {
        break missingId;
      }

      id = R.id.btn_rdm;
      AppCompatTextView btnRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnRandom == null) {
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

      id = R.id.iv_pro;
      ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.test_of_id;
      AppCompatTextView testOfId = ViewBindings.findChildViewById(rootView, id);
      if (testOfId == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      AppCompatTextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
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

      // Reached only when all thirteen children were found; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new RewardItemBinding8((ConstraintLayout) rootView, btmBg, btnRandom, hand,
          itemContent, ivPay, ivPro, progressBar, testOfId, tvContent, tvPro, tvReward, tvRightMsg,
          tvState);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined with the full resource name to form the exception message.
    throw new NullPointerException(Strings2.decode("").concat(missingId));
  }
}
