/*
 * View binding for a LinearLayoutCompat row that holds one AppCompatTextView, moneyText. inflate
 * builds the row from widget_progress_multiple_item_text and hands it to bind, which resolves
 * tv_money and throws if the layout lacks it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class ProgressTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView moneyText;

  private ProgressTextItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView moneyText) {
    this.rootView = rootView;
    this.moneyText = moneyText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_progress_multiple_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressTextItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the constructor and reaches the throw, with id still
    // naming tv_money.
    missingId: {
      id = R.id.tv_money;
      AppCompatTextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      return new ProgressTextItemBinding((LinearLayoutCompat) rootView, moneyText);
    }
    // The message ends with the full resource name of the missing id, so a layout mismatch is
    // reported by name.
    String missingId = StringDecoder2.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
