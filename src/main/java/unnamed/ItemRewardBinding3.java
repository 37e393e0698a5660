/*
 * Binds the views of one reward list item. inflate expands the layout and hands its root to bind.
 * bind looks up the reward text, the pay icon and a second text by id and builds the binding from
 * them. If any of the three is missing, it fails with a NullPointerException that names the first
 * id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.funny.play.cash.rewards.R;

/** View binding of layout item_rdm_5success. */
public final class ItemRewardBinding3 implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final TextView tvReward;
  @NonNull
  public final ImageView ivPay;
  @NonNull
  public final TextView testOfId;

  private ItemRewardBinding3(@NonNull View rootView, @NonNull TextView tvReward, @NonNull ImageView ivPay, @NonNull TextView testOfId) {
    this.rootView = rootView;
    this.tvReward = tvReward;
    this.ivPay = ivPay;
    this.testOfId = testOfId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so bind always
    // receives the item's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rdm_5success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding3 bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after any break the id names the view that
    // was missing.
    missingId: {
      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.test_of_id;
      TextView testOfId = ViewBindings.findChildViewById(rootView, id);
      if (testOfId == null) {
        break missingId;
      }

      return new ItemRewardBinding3((View) rootView, tvReward, ivPay, testOfId);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
  }
}
