/*
 * View binding for layout item_app_task: a FrameLayout root with three TextViews looked up by id.
 * Both inflate overloads inflate without attaching, and the root is added to the parent by hand
 * only when asked. bind looks up the children in order and throws as soon as one is missing, so a
 * returned binding always has all three.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.funny.play.cash.rewards.R;

public final class ItemAppTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView noInstalledText;

  @NonNull
  public final TextView stepText;

  private ItemAppTaskBinding(@NonNull FrameLayout rootView, @NonNull TextView actionButton, @NonNull TextView noInstalledText, @NonNull TextView stepText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.noInstalledText = noInstalledText;
    this.stepText = stepText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches. With attachToParent true the parent must be non-null, or
    // addView fails.
    View root = inflater.inflate(R.layout.item_app_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. After a break, id therefore names the missing
    // view, and its resource name is appended to the exception message. For example, a missing
    // tv_step puts that id's name in the message.
    missingId: {
      id = R.id.btn_action;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.tv_no_installed;
      TextView noInstalledText = ViewBindings.findChildViewById(rootView, id);
      if (noInstalledText == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemAppTaskBinding((FrameLayout) rootView, actionButton, noInstalledText, stepText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
