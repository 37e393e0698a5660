/*
 * Binds an already inflated view tree to typed fields; there is no inflate method. bind searches
 * the children in order, binds two included sub-layouts through ItemTaskBinding.bind, and throws a
 * NullPointerException naming the first id it could not find. getRoot returns the FrameLayout
 * passed to bind.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class RewardTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final ImageView hand;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final ItemTaskBinding task1;

  @NonNull
  public final ItemTaskBinding task2;

  private RewardTaskBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clReward,
      @NonNull ImageView hand, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView taskTitle, @NonNull ItemTaskBinding task1, @NonNull ItemTaskBinding task2) {
    this.rootView = rootView;
    this.clReward = clReward;
    this.hand = hand;
    this.rootLayout = rootLayout;
    this.taskTitle = taskTitle;
    this.task1 = task1;
    this.task2 = task2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardTaskBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so a break reports exactly the view that was
    // missing.
    missingId: {
      id = R.id.cl_reward;
      ConstraintLayout clReward = ViewBindings.findChildViewById(rootView, id);
      if (clReward == null) {
        break missingId;
      }

      id = R.id.hand;
      ImageView hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }

      // The child found by id root becomes rootLayout. It is different from the FrameLayout
      // rootView that getRoot returns.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The view found by id t1 is stored as taskTitle.
      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.task1;
      View task1 = ViewBindings.findChildViewById(rootView, id);
      if (task1 == null) {
        break missingId;
      }
      // Only the include's root is checked here. Its inner views are resolved by
      // ItemTaskBinding.bind before task2 is searched for.
      ItemTaskBinding binding_task1 = ItemTaskBinding.bind(task1);

      id = R.id.task2;
      View task2 = ViewBindings.findChildViewById(rootView, id);
      if (task2 == null) {
        break missingId;
      }
      ItemTaskBinding binding_task2 = ItemTaskBinding.bind(task2);

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new RewardTaskBinding((FrameLayout) rootView, clReward, hand, root, t1, binding_task1,
          binding_task2);
    }
    // The missing id becomes its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
