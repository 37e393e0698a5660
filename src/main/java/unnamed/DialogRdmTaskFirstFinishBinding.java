/*
 * View binding for a dialog layout. inflate builds the view tree, and bind looks up four child
 * views by id and wraps them with the FrameLayout root in one object that exposes them as fields.
 * A missing child stops bind with a NullPointerException that names the resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class DialogRdmTaskFirstFinishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvContent;

  private DialogRdmTaskFirstFinishBinding(@NonNull FrameLayout rootLayout,
      @NonNull ConstraintLayout bgLayout, @NonNull TextView btn, @NonNull ImageView img,
      @NonNull TextView tvContent) {
    this.rootLayout = rootLayout;
    this.bgLayout = bgLayout;
    this.btn = btn;
    this.img = img;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogRdmTaskFirstFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then attached explicitly below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rdm_task_first_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRdmTaskFirstFinishBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so the error after the block names exactly the child
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; reaching the return
    // means all four views were found.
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

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind expects a view of that type as its root.
      return new DialogRdmTaskFirstFinishBinding((FrameLayout) rootView, bg, btn, img, tvContent);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("")
            .concat(missingId));
  }
}
