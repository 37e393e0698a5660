/*
 * Binds the root and four typed child views of the view_text_tab layout: an icon, a red-point
 * image and two text views. Only the three-argument inflate is offered. It inflates the layout,
 * optionally attaches it to parent, then calls bind, which throws NullPointerException naming the
 * first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class ViewTextTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain ImageView, so any ImageView subclass with that id binds here.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatImageView redPointImage;

  @NonNull
  public final AppCompatTextView tabText;

  @NonNull
  public final AppCompatTextView tabTimeText;

  private ViewTextTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull AppCompatImageView redPointImage, @NonNull AppCompatTextView tabText,
      @NonNull AppCompatTextView tabTimeText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.redPointImage = redPointImage;
    this.tabText = tabText;
    this.tabTimeText = tabTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind sees the same root either way. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_text_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The icon id comes from another package's R class, unlike the three ids after it.
      id = sg.bigo.ads.R.id.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      AppCompatImageView redPointImage = ViewBindings.findChildViewById(rootView, id);
      if (redPointImage == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      AppCompatTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.tv_tab_time;
      AppCompatTextView tabTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tabTimeText == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. rootView must itself be a ConstraintLayout, or
      // the cast throws.
      return new ViewTextTabBinding((ConstraintLayout) rootView, iconImage, redPointImage, tabText,
          tabTimeText);
    }
    // Reached by any break, with id left at the lookup that failed. If only tv_tab is missing, the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
  }
}
