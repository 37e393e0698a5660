/*
 * Binds the turn-token item layout by looking up its nine child views by id and holding them, with
 * the root ConstraintLayout, in final fields. The private constructor leaves bind as the way to
 * build an instance. bind resolves each id in a fixed order and either returns a fully filled
 * binding or throws, naming the first id it could not find.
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

public final class ItemTurnTokenBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final View actionButton;

  @NonNull public final Guideline guideline;

  @NonNull public final ConstraintLayout itemContent;

  @NonNull public final RadiusImageView stateIcon;

  @NonNull public final ConstraintLayout icon;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final AppCompatTextView valueText;

  @NonNull public final AppCompatTextView titleText;

  /**
   * Parameters are named after layout ids while the fields use other names: btnRdm feeds
   * actionButton, ivPay feeds stateIcon, llAnim feeds icon, testOfId feeds subtitleText, tvReward
   * feeds valueText and tvTokens feeds titleText.
   */
  private ItemTurnTokenBinding(@NonNull ConstraintLayout rootView, @NonNull View btnRdm,
      @NonNull Guideline guideline, @NonNull ConstraintLayout itemContent,
      @NonNull RadiusImageView ivPay, @NonNull ConstraintLayout llAnim,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView testOfId,
      @NonNull AppCompatTextView tvReward, @NonNull AppCompatTextView tvTokens) {
    this.rootView = rootView;
    this.actionButton = btnRdm;
    this.guideline = guideline;
    this.itemContent = itemContent;
    this.stateIcon = ivPay;
    this.icon = llAnim;
    this.progressBar = progressBar;
    this.subtitleText = testOfId;
    this.valueText = tvReward;
    this.titleText = tvTokens;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTurnTokenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the one that failed. For
    // example, if tv_reward is absent, id is R.id.tv_reward after the break, and the lookup of
    // tv_tokens is never run.
    missingId: {
      id = R.id.btnRdm;
      View btnRdm = ViewBindings.findChildViewById(rootView, id);
      if (btnRdm == null) {
        break missingId;
      }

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

      id = R.id.ll_anim;
      ConstraintLayout llAnim = ViewBindings.findChildViewById(rootView, id);
      if (llAnim == null) {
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

      id = R.id.tv_reward;
      AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_tokens;
      AppCompatTextView tvTokens = ViewBindings.findChildViewById(rootView, id);
      if (tvTokens == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even when every child was found.
      return new ItemTurnTokenBinding((ConstraintLayout) rootView, btnRdm, guideline, itemContent,
          ivPay, llAnim, progressBar, testOfId, tvReward, tvTokens);
    }
    // Reached only through a break, and turns the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException whose text is the decoded prefix
    // followed by that resource name.
    throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
  }
}
