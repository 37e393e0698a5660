/*
 * Binds a reward item layout. bind looks up eleven child views by id under a FrameLayout root, and
 * only if all of them exist does it build a holder that exposes them as public final fields. A
 * missing view ends the lookup early and throws NullPointerException naming that view's resource.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

public final class RewardItemBinding13 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView button;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ImageView iconTokens;

  @NonNull
  public final ImageView iconTokensT2;

  @NonNull
  public final RadiusImageView image;

  @NonNull
  public final RadiusImageView icon;

  @NonNull
  public final AppCompatTextView reward;

  @NonNull
  public final AppCompatTextView rewardT2;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView testOfId;

  @NonNull
  public final AppCompatTextView title;

  private RewardItemBinding13(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView button, @NonNull AppCompatTextView description,
      @NonNull ImageView iconTokens, @NonNull ImageView iconTokensT2,
      @NonNull RadiusImageView image, @NonNull RadiusImageView icon,
      @NonNull AppCompatTextView reward, @NonNull AppCompatTextView rewardT2,
      @NonNull ConstraintLayout contentRoot, @NonNull TextView testOfId,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.iconTokens = iconTokens;
    this.iconTokensT2 = iconTokensT2;
    this.image = image;
    this.icon = icon;
    this.reward = reward;
    this.rewardT2 = rewardT2;
    this.contentRoot = contentRoot;
    this.testOfId = testOfId;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root passed to bind, which was cast to FrameLayout there.
    return rootView;
  }

  @NonNull
  public static RewardItemBinding13 bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup failed, and the exception can name it.
    int id;
    // Each break jumps past the return to the throw below. Lookups run in order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.button;
      // findChildViewById returns null when no view under the root has this id, and that null
      // triggers the break.
      AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon_tokens;
      ImageView iconTokens = ViewBindings.findChildViewById(rootView, id);
      if (iconTokens == null) {
        break missingId;
      }

      id = R.id.icon_tokens_t2;
      ImageView iconTokensT2 = ViewBindings.findChildViewById(rootView, id);
      if (iconTokensT2 == null) {
        break missingId;
      }

      id = R.id.img;
      RadiusImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RadiusImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.reward;
      AppCompatTextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.reward_t2;
      AppCompatTextView rewardT2 = ViewBindings.findChildViewById(rootView, id);
      if (rewardT2 == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.test_of_id;
      TextView testOfId = ViewBindings.findChildViewById(rootView, id);
      if (testOfId == null) {
        break missingId;
      }

      // This id comes from a different R class than the others, so the layout's view must carry
      // that exact id.
      id = sg.bigo.ads.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when every child
      // was found.
      return new RewardItemBinding13((FrameLayout) rootView, button, description, iconTokens,
          iconTokensT2, image, icon, reward, rewardT2, contentRoot, testOfId, title);
    }
    // Example: if the iv_icon lookup fails, id still equals R.id.iv_icon, and getResourceName
    // yields its full resource name, which is appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
  }
}
