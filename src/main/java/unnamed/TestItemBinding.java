/*
 * View binding for a list item layout. bind looks up the item container and a text view by id
 * inside a root that must itself be a ConstraintLayout.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class TestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final AppCompatTextView testOfId;

  private TestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContent, @NonNull AppCompatTextView testOfId) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.testOfId = testOfId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on failure id names the first missing view
    // for the exception message.
    missingId: {
      id = R.id.item_content;
      ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.test_of_id;
      AppCompatTextView testOfId = ViewBindings.findChildViewById(rootView, id);
      if (testOfId == null) {
        break missingId;
      }

      // The root is cast, so a root of any other view type throws ClassCastException.
      return new TestItemBinding((ConstraintLayout) rootView, itemContent, testOfId);
    }
    String missingId = StringDecoder2.decode("") .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
