/*
 * View binding for the item_extra_task layout. inflate creates the view tree and hands it to bind,
 * which resolves four child views by id and wraps them together with the ConstraintLayout root.
 * Callers read the public fields, and getRoot returns the root for placing in a parent or list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class ExtraTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivGameBox;

  @NonNull
  public final AppCompatTextView tvGameContent;

  @NonNull
  public final TextView tvGameReward;

  @NonNull
  public final AppCompatTextView tvGameTitle;

  /**
   * Private, so every instance comes from bind after all four lookups succeed.
   */
  private ExtraTaskItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivGameBox, @NonNull AppCompatTextView tvGameContent,
      @NonNull TextView tvGameReward, @NonNull AppCompatTextView tvGameTitle) {
    this.root = root;
    this.ivGameBox = ivGameBox;
    this.tvGameContent = tvGameContent;
    this.tvGameReward = tvGameReward;
    this.tvGameTitle = tvGameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExtraTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only supplies layout parameters; the view
    // is added by hand below. When attachToParent is true, parent must be non-null despite
    // @Nullable, or addView throws.
    View root = inflater.inflate(R.layout.item_extra_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so on a break id names the first missing child, checked
    // in the order ivGameBox, tvGameContent, tvGameReward, tvGameTitle.
    missingId: {
      id = R.id.ivGameBox;
      AppCompatImageView ivGameBox = ViewBindings.findChildViewById(rootView, id);
      if (ivGameBox == null) {
        break missingId;
      }

      id = R.id.tvGameContent;
      AppCompatTextView tvGameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGameContent == null) {
        break missingId;
      }

      id = R.id.tvGameReward;
      TextView tvGameReward = ViewBindings.findChildViewById(rootView, id);
      if (tvGameReward == null) {
        break missingId;
      }

      id = R.id.tvGameTitle;
      AppCompatTextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ExtraTaskItemBinding((ConstraintLayout) rootView, ivGameBox, tvGameContent,
          tvGameReward, tvGameTitle);
    }
    // Only reached after a break: the missing id's resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
  }
}
