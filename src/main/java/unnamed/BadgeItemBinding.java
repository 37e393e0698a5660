/*
 * View binding for a badge item layout. bind looks up four child views by id under a
 * ConstraintLayout root, keeps them as final fields and fails fast if any is absent. There is no
 * inflate method here, so the caller inflates the layout itself and passes in its root.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class BadgeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View cPoint;

  @NonNull
  public final AppCompatImageView ivAro;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvMsg;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private BadgeItemBinding(@NonNull ConstraintLayout root, @NonNull View cPoint,
      @NonNull AppCompatImageView ivAro, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvMsg) {
    this.root = root;
    this.cPoint = cPoint;
    this.ivAro = ivAro;
    this.ivIcon = ivIcon;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BadgeItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each id is stored before its lookup, so a break leaves id naming the first
    // missing child. The return inside is reached only when all four children are found.
    missingId: {
      id = R.id.c_point;
      View cPoint = ViewBindings.findChildViewById(rootView, id);
      if (cPoint == null) {
        break missingId;
      }

      id = R.id.iv_aro;
      AppCompatImageView ivAro = ViewBindings.findChildViewById(rootView, id);
      if (ivAro == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new BadgeItemBinding((ConstraintLayout) rootView, cPoint, ivAro, ivIcon, tvMsg);
    }
    // Reached only after a break; the resource name of the missing id is appended to the message
    // of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
  }
}
