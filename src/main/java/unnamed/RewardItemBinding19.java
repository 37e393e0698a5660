/*
 * View binding for a reward item layout. bind looks up seven child views by id under the given
 * root and, if all exist, stores them with the root cast to ConstraintLayout. The views are public
 * final fields for direct access, and getRoot returns the root. If any lookup finds nothing, bind
 * stops at that view and throws a NullPointerException naming the missing id's resource.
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

public final class RewardItemBinding19 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private RewardItemBinding19(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout itemContent, @NonNull RadiusImageView ivPay,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView testOfId,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvReward) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemContent = itemContent;
    this.ivPay = ivPay;
    this.progressBar = progressBar;
    this.testOfId = testOfId;
    this.tvContent = tvContent;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardItemBinding19 bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still holds the id whose
    // lookup failed.
    int id;
    // Each break skips the return below and lands on the throw, so the lookups run in order and
    // stop at the first missing view.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.tv_reward;
      AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a root of another type fails here even
      // when every child view is found.
      return new RewardItemBinding19((ConstraintLayout) rootView, guideline, itemContent, ivPay,
          progressBar, testOfId, tvContent, tvReward);
    }
    // The numeric id is turned into its resource name so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Strings2.decode("").concat(missingId));
  }
}
