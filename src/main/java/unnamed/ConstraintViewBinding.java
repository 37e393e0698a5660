/*
 * Wraps an already inflated ConstraintLayout as a view binding: bind casts the given view and
 * stores it, and getRoot returns that same view.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ConstraintViewBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder2.decode(""));
    }

    // A view of any other type makes this cast throw ClassCastException.
    return new ConstraintViewBinding((ConstraintLayout) rootView);
  }
}
