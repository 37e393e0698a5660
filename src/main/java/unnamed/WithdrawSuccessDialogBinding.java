/*
 * Binds the views of the withdraw-success dialog layout. `inflate` creates the layout and hands it
 * to `bind`. `bind` looks up seven child views by id and stores them in final fields. If any view
 * is absent, `bind` throws a `NullPointerException` whose message ends with the resource name of
 * the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class WithdrawSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatTextView button;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView payWayIcon;

  @NonNull
  public final AppCompatTextView rewardText;

  @NonNull
  public final AppCompatTextView titleText;

  private WithdrawSuccessDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout background, @NonNull AppCompatTextView button,
      @NonNull ImageView closeButton, @NonNull ImageView icon, @NonNull ImageView payWayIcon,
      @NonNull AppCompatTextView rewardText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.background = background;
    this.button = button;
    this.closeButton = closeButton;
    this.icon = icon;
    this.payWayIcon = payWayIcon;
    this.rewardText = rewardText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually afterwards. `parent` must be non-null
    // when `attachToParent` is true.
    View root = inflater.inflate(R.layout.dialog_withdraw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawSuccessDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a `break` it names the view that was not found.
    int id;
    missingId: {
      id = R.id.bg;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn;
      AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivPayWay;
      ImageView payWayIcon = ViewBindings.findChildViewById(rootView, id);
      if (payWayIcon == null) {
        break missingId;
      }

      id = R.id.tvReward;
      AppCompatTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WithdrawSuccessDialogBinding((FrameLayout) rootView, background, button,
          closeButton, icon, payWayIcon, rewardText, titleText);
    }
    // Reached only through a `break` out of the labelled block, that is, only when a lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("")
                    .concat(missingId));
  }
}
