/*
 * View binding for the dialog_permission_guide layout. bind looks up nine child views by id and
 * wraps them together with the FrameLayout root. inflate inflates the layout and then hands it to
 * bind. bind needs the root to be a FrameLayout and every child to be present; the first missing
 * id ends the lookup, and its resource name is appended to the thrown NullPointerException's
 * message.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

import org.libpag.PAGView;

public final class DialogPermissionGuideBinding implements ViewBinding {

  /**
   * Returned by getRoot; every other field is a child found inside it.
   */
  private final FrameLayout rootView;

  public final ConstraintLayout background;

  public final TextView actionButton;

  public final ImageView closeButton;

  public final TextView descriptionOne;

  public final TextView descriptionTwo;

  public final PAGView image;

  public final AppCompatTextView permissionName;

  public final TextView title;

  public final TextView tokensText;

  private DialogPermissionGuideBinding(FrameLayout rootView, ConstraintLayout background,
      TextView actionButton, ImageView closeButton, TextView descriptionOne, TextView descriptionTwo,
      PAGView image, AppCompatTextView permissionName, TextView title, TextView tokensText) {
    this.rootView = rootView;
    this.background = background;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.descriptionOne = descriptionOne;
    this.descriptionTwo = descriptionTwo;
    this.image = image;
    this.permissionName = permissionName;
    this.title = title;
    this.tokensText = tokensText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogPermissionGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so bind always gets the inflated
    // layout rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPermissionGuideBinding bind(View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, so the code after the block can name it.
    missingId: {
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.img;
      PAGView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.per_name;
      AppCompatTextView perName = ViewBindings.findChildViewById(rootView, id);
      if (perName == null) {
        break missingId;
      }

      // The title id comes from the sg.bigo.ads R class rather than the app's own R.
      id = sg.bigo.ads.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tokens;
      TextView tvTokens = ViewBindings.findChildViewById(rootView, id);
      if (tvTokens == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new DialogPermissionGuideBinding((FrameLayout) rootView, bg, btn, close, desc1, desc2,
          img, perName, title, tvTokens);
    }
    // Reached only through a break; if desc2 is missing, for example, id is R.id.desc2 and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
  }
}
