/*
 * Holds typed references to the views of the item_banner_view layout. Instances come only from
 * bind, reached directly or through inflate, which inflates the layout first; bind looks up eight
 * child views by id and fails with the resource name of the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout flDollar;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconT2;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatTextView testOfId;

  @NonNull
  public final LinearLayout tokenL2;

  @NonNull
  public final AppCompatTextView tvReward;

  @NonNull
  public final AppCompatTextView tvRewardT2;

  /**
   * Private, so every instance is built by bind after all eight lookups have succeeded.
   */
  private ItemBannerBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout flDollar,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivIconT2,
      @NonNull AppCompatImageView ivImg, @NonNull AppCompatTextView testOfId,
      @NonNull LinearLayout tokenL2, @NonNull AppCompatTextView tvReward,
      @NonNull AppCompatTextView tvRewardT2) {
    this.root = root;
    this.flDollar = flDollar;
    this.ivIcon = ivIcon;
    this.ivIconT2 = ivIconT2;
    this.ivImg = ivImg;
    this.testOfId = testOfId;
    this.tokenL2 = tokenL2;
    this.tvReward = tvReward;
    this.tvRewardT2 = tvRewardT2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBannerBinding inflateDetached(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view is neither attached nor given a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done below with addView, so a caller
    // passing true must also pass a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is left by break at the first lookup that returns null, with id still
    // holding that lookup's id; reaching the return means all eight were found.
    missingId: {
      id = R.id.fl_dollar;
      ConstraintLayout flDollar = ViewBindings.findChildViewById(rootView, id);
      if (flDollar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_t2;
      AppCompatImageView ivIconT2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconT2 == null) {
        break missingId;
      }

      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.test_of_id;
      AppCompatTextView testOfId = ViewBindings.findChildViewById(rootView, id);
      if (testOfId == null) {
        break missingId;
      }

      id = R.id.token_l2;
      LinearLayout tokenL2 = ViewBindings.findChildViewById(rootView, id);
      if (tokenL2 == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_t2;
      AppCompatTextView tvRewardT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardT2 == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new ItemBannerBinding((ConstraintLayout) rootView, flDollar, ivIcon, ivIconT2, ivImg,
          testOfId, tokenL2, tvReward, tvRewardT2);
    }
    // Turns the failing id into its resource name, e.g. a layout without tv_reward reports the
    // name of R.id.tv_reward, and throws NullPointerException with that name appended to a message
    // prefix from StringDecoder2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
  }
}
