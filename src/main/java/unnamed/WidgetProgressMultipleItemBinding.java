/*
 * View binding for a layout whose root is a LinearLayoutCompat holding two StrokeTextView
 * children. inflate inflates the layout detached, adds it to the parent only when asked, and then
 * calls bind. bind looks up each child by id and builds the binding. The first id not found stops
 * the lookup, and its resource name goes into a thrown NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.StrokeTextView;

public final class WidgetProgressMultipleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StrokeTextView tvMultiple;

  @NonNull
  public final StrokeTextView tvMultiple1;

  private WidgetProgressMultipleItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StrokeTextView tvMultiple, @NonNull StrokeTextView tvMultiple1) {
    this.rootView = rootView;
    this.tvMultiple = tvMultiple;
    this.tvMultiple1 = tvMultiple1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgressMultipleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards gives bind the layout's own root view;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.widget_progress_multiple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgressMultipleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the message after the block names that view.
    missingId: {
      id = R.id.tv_multiple;
      StrokeTextView tvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiple == null) {
        break missingId;
      }

      id = R.id.tv_multiple1;
      StrokeTextView tvMultiple1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiple1 == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayoutCompat; any other view type throws
      // ClassCastException.
      return new WidgetProgressMultipleItemBinding((LinearLayoutCompat) rootView, tvMultiple,
          tvMultiple1);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("")
            .concat(missingId));
  }
}
