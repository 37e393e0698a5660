/*
 * View binding for the widget_progress_multiple layout: a ConstraintLayout root with three
 * LinearLayoutCompat containers. inflate creates the view tree and hands it to bind. bind looks up
 * the three containers by id in order and throws NullPointerException naming the first one that is
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class WidgetProgressMultipleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat flProgressBarContainer;

  @NonNull
  public final LinearLayoutCompat llMoneyTextContainer;

  @NonNull
  public final LinearLayoutCompat llMultipleContainer;

  private WidgetProgressMultipleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat flProgressBarContainer,
      @NonNull LinearLayoutCompat llMoneyTextContainer,
      @NonNull LinearLayoutCompat llMultipleContainer) {
    this.rootView = rootView;
    this.flProgressBarContainer = flProgressBarContainer;
    this.llMoneyTextContainer = llMoneyTextContainer;
    this.llMultipleContainer = llMultipleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgressMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view. The view is
    // added separately only on request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_progress_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgressMultipleBinding bind(@NonNull View rootView) {
    // Tracks the latest looked-up id so the missing child can be named after the block.
    int id;
    missingId: {
      id = R.id.fl_progress_bar_container;
      LinearLayoutCompat flProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBarContainer == null) {
        break missingId;
      }

      id = R.id.ll_money_text_container;
      LinearLayoutCompat llMoneyTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyTextContainer == null) {
        break missingId;
      }

      id = R.id.ll_multiple_container;
      LinearLayoutCompat llMultipleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all three lookups have succeeded.
      return new WidgetProgressMultipleBinding((ConstraintLayout) rootView,
          flProgressBarContainer, llMoneyTextContainer, llMultipleContainer);
    }
    // Only reached through a break. The resource name of the failed id becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("")
            .concat(missingId));
  }
}
