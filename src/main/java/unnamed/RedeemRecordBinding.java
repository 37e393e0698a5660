/*
 * Binds the view_redeem_record layout: inflate builds it and adds it to the parent only when
 * asked, and bind looks up the required RecyclerView, throwing with the missing id's resource name
 * when it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.funny.play.cash.rewards.R;

/** View binding of layout view_redeem_record. */
public final class RedeemRecordBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;
  @NonNull
  public final RecyclerView recyclerView;

  private RedeemRecordBinding(@NonNull ViewGroup rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand; attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_redeem_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemRecordBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block reaches the error path with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ViewGroup, or the cast throws.
      return new RedeemRecordBinding((ViewGroup) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
  }
}
