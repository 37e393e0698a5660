/*
 * Binds an inflated reward item layout whose root is a ConstraintLayout and exposes seven child
 * views plus one nested binding as public final fields. bind looks up each child by id in a fixed
 * order, and the parent_ex view is wrapped by ExpandableContentBinding.bind rather than cast. The
 * first missing child stops the lookup and is reported by resource name. A layout that drops any
 * of these ids therefore fails at bind time, not later when a field is used.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

public final class ItemRewardBinding8 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final RadiusImageView ivPay;

  @NonNull
  public final AppCompatTextView msg3;

  @NonNull
  public final ExpandableContentBinding parentEx;

  @NonNull
  public final AppCompatTextView testOfId;

  @NonNull
  public final AppCompatTextView tvChange;

  @NonNull
  public final AppCompatTextView tvReward;

  @NonNull
  public final AppCompatTextView tvState;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded and every field is
   * non-null.
   */
  private ItemRewardBinding8(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemContent, @NonNull RadiusImageView ivPay, @NonNull AppCompatTextView msg3, @NonNull ExpandableContentBinding parentEx, @NonNull AppCompatTextView testOfId, @NonNull AppCompatTextView tvChange, @NonNull AppCompatTextView tvReward, @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.ivPay = ivPay;
    this.msg3 = msg3;
    this.parentEx = parentEx;
    this.testOfId = testOfId;
    this.tvChange = tvChange;
    this.tvReward = tvReward;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemRewardBinding8 bind(@NonNull View rootView) {
    // id is rewritten before each lookup, so when a lookup returns null it still names the missing
    // view for the exception below.
    int id = R.id.item_content;
    ConstraintLayout itemContent = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.item_content);
    if (itemContent != null) {
      id = R.id.iv_pay;
      RadiusImageView ivPay = (RadiusImageView)ViewBindings.findChildViewById(rootView, R.id.iv_pay);
      if (ivPay != null) {
        id = R.id.msg3;
        AppCompatTextView msg3 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.msg3);
        if (msg3 != null) {
          id = R.id.parent_ex;
          View parentExView = ViewBindings.findChildViewById(rootView, R.id.parent_ex);
          if (parentExView != null) {
            // parent_ex is kept as a nested binding object rather than a view, so callers reach
            // its children through parentEx.
            ExpandableContentBinding parentEx = ExpandableContentBinding.bind(parentExView);
            id = R.id.test_of_id;
            AppCompatTextView testOfId = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.test_of_id);
            if (testOfId != null) {
              id = R.id.tv_change;
              AppCompatTextView tvChange = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_change);
              if (tvChange != null) {
                id = R.id.tv_reward;
                AppCompatTextView tvReward = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_reward);
                if (tvReward != null) {
                  id = R.id.tv_state;
                  AppCompatTextView tvState = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_state);
                  if (tvState != null) {
                    // The root is cast to ConstraintLayout without a check, so passing a view of
                    // another type throws ClassCastException here.
                    return new ItemRewardBinding8((ConstraintLayout)rootView, itemContent, ivPay, msg3, parentEx, testOfId, tvChange, tvReward, tvState);
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup returned null; the message joins a decoded prefix with the full
    // resource name of the missing id.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
  }
}
