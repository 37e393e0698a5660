/*
 * Typed view binding for a reward item layout whose root is a ConstraintLayout. The static bind
 * method resolves fourteen child views by resource id under the given root and calls the private
 * constructor only when every lookup succeeds, so each public field is non-null once an instance
 * exists. If any lookup fails, bind stops at that id and throws an exception naming the resource,
 * so the layout and this class must declare the same ids and view types.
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

public final class RewardItemBinding18 implements ViewBinding {

  @NonNull
  public final ConstraintLayout btmBg;

  @NonNull
  public final AppCompatTextView btnGo;

  /**
   * The view passed to bind, already cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final RadiusImageView ivPay;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final AppCompatImageView ivRdmUp;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView testOfId;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvPro;

  @NonNull
  public final AppCompatTextView tvReward;

  @NonNull
  public final AppCompatTextView tvRewardDouble;

  @NonNull
  public final AppCompatTextView tvRightMsg;

  @NonNull
  public final AppCompatTextView tvState;

  /**
   * Private so instances come only from bind, which has already checked every view for null.
   */
  private RewardItemBinding18(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btmBg,
      @NonNull AppCompatTextView btnGo, @NonNull ConstraintLayout itemContent,
      @NonNull RadiusImageView ivPay, @NonNull ImageView ivPro, @NonNull AppCompatImageView ivRdmUp,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView testOfId,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvPro,
      @NonNull AppCompatTextView tvReward, @NonNull AppCompatTextView tvRewardDouble,
      @NonNull AppCompatTextView tvRightMsg, @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.btmBg = btmBg;
    this.btnGo = btnGo;
    this.itemContent = itemContent;
    this.ivPay = ivPay;
    this.ivPro = ivPro;
    this.ivRdmUp = ivRdmUp;
    this.progressBar = progressBar;
    this.testOfId = testOfId;
    this.tvDesc = tvDesc;
    this.tvPro = tvPro;
    this.tvReward = tvReward;
    this.tvRewardDouble = tvRewardDouble;
    this.tvRightMsg = tvRightMsg;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root rather than looking it up again.
    return rootView;
  }

  @NonNull
  public static RewardItemBinding18 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing
    // resource, which the code after the block turns into the error message.
    missingId: {
      // Lookups run in a fixed order, so when several ids are absent the first one in this
      // sequence is the one reported.
      id = R.id.btm_bg;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      ConstraintLayout btmBg = ViewBindings.findChildViewById(rootView, id);
      if (btmBg == null) {
        break missingId;
      }

      id = R.id.btn_go;
      AppCompatTextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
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

      id = R.id.iv_rdm_up;
      AppCompatImageView ivRdmUp = ViewBindings.findChildViewById(rootView, id);
      if (ivRdmUp == null) {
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

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.tv_reward_double;
      AppCompatTextView tvRewardDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDouble == null) {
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

      // The root itself is cast, so bind throws ClassCastException if the given view is not a
      // ConstraintLayout.
      return new RewardItemBinding18((ConstraintLayout) rootView, btmBg, btnGo, itemContent, ivPay,
          ivPro, ivRdmUp, progressBar, testOfId, tvDesc, tvPro, tvReward, tvRewardDouble,
          tvRightMsg, tvState);
    }
    // Reached only through a break; getResourceName converts the numeric id into its resource name
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, in line with the non-null contract of the fields, with the
    // resource name appended to a decoded prefix.
    throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
  }
}
