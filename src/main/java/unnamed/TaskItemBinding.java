/*
 * View binding for a task row rooted at a ConstraintLayout, holding typed references to sixteen
 * child views: three nested ConstraintLayouts, a RadiusImageView, two ImageViews, two ProgressBars
 * and eight AppCompatTextViews. There is no inflate method here, so callers inflate the layout
 * themselves and pass its root to bind. bind looks up each child by id and throws as soon as one
 * is missing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

public final class TaskItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btmBgDay;

  @NonNull
  public final ConstraintLayout btmBgInstall;

  @NonNull
  public final ConstraintLayout itemContent;

  /**
   * A RadiusImageView from com.callevex.resea.widget; the layout must declare that class at
   * iv_pay, or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final RadiusImageView ivPay;

  @NonNull
  public final ImageView ivPro1;

  @NonNull
  public final ImageView ivPro2;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final AppCompatTextView testOfId;

  @NonNull
  public final AppCompatTextView tvPro1;

  @NonNull
  public final AppCompatTextView tvPro2;

  @NonNull
  public final AppCompatTextView tvReward;

  @NonNull
  public final AppCompatTextView tvRightMsg;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTask1;

  @NonNull
  public final AppCompatTextView tvTask2;

  private TaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btmBgDay,
      @NonNull ConstraintLayout btmBgInstall, @NonNull ConstraintLayout itemContent,
      @NonNull RadiusImageView ivPay, @NonNull ImageView ivPro1, @NonNull ImageView ivPro2,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull AppCompatTextView testOfId, @NonNull AppCompatTextView tvPro1,
      @NonNull AppCompatTextView tvPro2, @NonNull AppCompatTextView tvReward,
      @NonNull AppCompatTextView tvRightMsg, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvTask1, @NonNull AppCompatTextView tvTask2) {
    this.rootView = rootView;
    this.btmBgDay = btmBgDay;
    this.btmBgInstall = btmBgInstall;
    this.itemContent = itemContent;
    this.ivPay = ivPay;
    this.ivPro1 = ivPro1;
    this.ivPro2 = ivPro2;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.testOfId = testOfId;
    this.tvPro1 = tvPro1;
    this.tvPro2 = tvPro2;
    this.tvReward = tvReward;
    this.tvRightMsg = tvRightMsg;
    this.tvState = tvState;
    this.tvTask1 = tvTask1;
    this.tvTask2 = tvTask2;
  }

  /**
   * Returns the same root on every call; the binding creates no views of its own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on failure it still holds the id that was not found.
    int id;
    // Breaking out of this labeled block is the single failure path, and all sixteen lookups must
    // succeed to reach the return.
    missingId: {
      // Lookups run in declaration order, so when several views are missing, the first one in this
      // order is the one reported.
      id = R.id.btm_bg_day;
      ConstraintLayout btmBgDay = ViewBindings.findChildViewById(rootView, id);
      if (btmBgDay == null) {
        break missingId;
      }

      id = R.id.btm_bg_install;
      ConstraintLayout btmBgInstall = ViewBindings.findChildViewById(rootView, id);
      if (btmBgInstall == null) {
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

      id = R.id.iv_pro_1;
      ImageView ivPro1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPro1 == null) {
        break missingId;
      }

      id = R.id.iv_pro_2;
      ImageView ivPro2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPro2 == null) {
        break missingId;
      }

      id = R.id.progress_bar_1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progress_bar_2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.test_of_id;
      AppCompatTextView testOfId = ViewBindings.findChildViewById(rootView, id);
      if (testOfId == null) {
        break missingId;
      }

      id = R.id.tv_pro_1;
      AppCompatTextView tvPro1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPro1 == null) {
        break missingId;
      }

      id = R.id.tv_pro_2;
      AppCompatTextView tvPro2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPro2 == null) {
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

      // These two ids are camel-case, unlike the snake_case ids above, and must match the layout
      // exactly.
      id = R.id.tvTask1;
      AppCompatTextView tvTask1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask1 == null) {
        break missingId;
      }

      id = R.id.tvTask2;
      AppCompatTextView tvTask2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask2 == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TaskItemBinding((ConstraintLayout) rootView, btmBgDay, btmBgInstall, itemContent,
          ivPay, ivPro1, ivPro2, progressBar1, progressBar2, testOfId, tvPro1, tvPro2, tvReward,
          tvRightMsg, tvState, tvTask1, tvTask2);
    }
    // getResourceName turns the numeric id into its full resource name, which is appended to the
    // message prefix before the NullPointerException is thrown.
    String missingId = StringDecoder2.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
