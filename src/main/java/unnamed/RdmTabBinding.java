/*
 * Binds a tab layout whose ConstraintLayout root holds an icon and a red-point image. inflate
 * builds the view and hands it to bind, which looks up both children by id and throws if either
 * one is absent, so a returned binding always has both views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class RdmTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView redPoint;

  private RdmTabBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull AppCompatImageView redPoint) {
    this.root = root;
    this.icon = icon;
    this.redPoint = redPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RdmTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching so that bind runs on the new root; attaching is then
    // done by hand, and for that parent must be non-null.
    View root = inflater.inflate(R.layout.view_rdm_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RdmTabBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing child breaks out with id still holding the failed lookup, which the
    // code after the block turns into an exception naming that resource.
    missingId: {
      // The icon id comes from the sg.bigo.ads R class, not from the app's own R class.
      id = sg.bigo.ads.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      AppCompatImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new RdmTabBinding((ConstraintLayout) rootView, icon, redPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
  }
}
