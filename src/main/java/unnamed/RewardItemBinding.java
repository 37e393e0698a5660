package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

/**
 * View binding for a reward list item. bind() finds six required children by id, including a
 * progress bar, and keeps them beside the root, which must be a ConstraintLayout. The lookups stop
 * at the first view that is missing, and its resource name is reported in a NullPointerException.
 */
public final class RewardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnRdm;

  @NonNull
  public final RadiusImageView ivPay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvReward;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTokens;

  private RewardItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnRdm,
      @NonNull RadiusImageView ivPay, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvReward, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTokens) {
    this.rootView = rootView;
    this.btnRdm = btnRdm;
    this.ivPay = ivPay;
    this.progressBar = progressBar;
    this.tvReward = tvReward;
    this.tvTips = tvTips;
    this.tvTokens = tvTokens;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still set to the failing view, so one shared
    // error path can name it.
    missingId: {
      id = R.id.btn_rdm;
      AppCompatTextView btnRdm = ViewBindings.findChildViewById(rootView, id);
      if (btnRdm == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      RadiusImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      // A ProgressBar is bound here, which RewardCardBinding does not have.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tokens;
      AppCompatTextView tvTokens = ViewBindings.findChildViewById(rootView, id);
      if (tvTokens == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new RewardItemBinding((ConstraintLayout) rootView, btnRdm, ivPay, progressBar,
          tvReward, tvTips, tvTokens);
    }
    // For example, if tv_reward, tv_tips and tv_tokens are all absent, the message names only
    // tv_reward, because the lookups stop at the first miss.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException(TokenPayload.decode("").concat(missingId2));
  }
}
