/*
 * A view binding for a layout whose root view is itself the progress bar, so root and progressBar
 * refer to the same view. inflate always inflates without attaching, adds the view to the parent
 * only when asked, and then passes it to bind, which casts the root to ProgressBar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.funny.play.cash.rewards.R;

public final class WidgetMultipleProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootBar;

  @NonNull
  public final ProgressBar progressBar;

  private WidgetMultipleProgressBarBinding(@NonNull ProgressBar rootBar,
      @NonNull ProgressBar progressBar) {
    this.rootBar = rootBar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootBar;
  }

  @NonNull
  public static WidgetMultipleProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated view itself rather than the parent,
    // and bind needs that view to cast.
    View root = inflater.inflate(R.layout.widget_multiple_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMultipleProgressBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder2.decode(""));
    }

    // Both fields get the same view. A root that is not a ProgressBar fails here with a
    // ClassCastException.
    return new WidgetMultipleProgressBarBinding((ProgressBar) rootView, (ProgressBar) rootView);
  }
}
