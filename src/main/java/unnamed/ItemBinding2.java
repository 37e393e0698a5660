/*
 * Holds the chip text and the indicator of one tab row. The root is kept as a plain View, so no
 * root type is required, unlike the FrameLayout casts in the other bindings. inflate never
 * attaches during inflation and adds the root to the parent only when asked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.funny.play.cash.rewards.R;

/** View binding of layout item_chip_tab. */
public final class ItemBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final TextView chipText;
  @NonNull
  public final View indicator;

  private ItemBinding2(@NonNull View rootView, @NonNull TextView chipText, @NonNull View indicator) {
    this.rootView = rootView;
    this.chipText = chipText;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chip_tab, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding2 bind(@NonNull View rootView) {
    int id;
    // chip_text is looked up first, then indicator. The id of the first missing view is the one
    // named in the thrown NullPointerException.
    missingId: {
      id = R.id.chip_text;
      TextView chipText = ViewBindings.findChildViewById(rootView, id);
      if (chipText == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new ItemBinding2((View) rootView, chipText, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
  }
}
