/*
 * Binds an already inflated layout with a FrameLayout root to its quantity, bonus, mission and
 * time texts and its progress bar. bind looks up these five children by id in a fixed order and
 * keeps them in public final fields. The first one missing stops the lookup and raises a
 * NullPointerException whose message ends with that id's resource name. There is no inflate method
 * here, so the caller passes in the root it inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.funny.play.cash.rewards.R;

/**
 * Instances come only from bind, since the constructor is private; getRoot returns the root given
 * to bind.
 */
public final class DoubleCollectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMission;

  @NonNull
  public final TextView tvTime;

  private DoubleCollectionBinding(@NonNull FrameLayout rootView, @NonNull TextView tvQuantity, @NonNull TextView tvBonus, @NonNull ProgressBar progressBar, @NonNull TextView tvMission, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvQuantity = tvQuantity;
    this.tvBonus = tvBonus;
    this.progressBar = progressBar;
    this.tvMission = tvMission;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleCollectionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block can name the missing view.
    int id;
    // A null lookup breaks out to the throw below; the return is reached only when all five views
    // exist.
    missingId: {
      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Assigned from a generic lookup, so a view under progress_bar that is not a ProgressBar
      // fails with a ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_mission;
      TextView tvMission = ViewBindings.findChildViewById(rootView, id);
      if (tvMission == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other class fails this cast, which runs only after
      // every child was found.
      return new DoubleCollectionBinding((FrameLayout) rootView, tvQuantity, tvBonus, progressBar, tvMission, tvTime);
    }
    // getResourceName gives package:id/entry, so a layout without its time text produces a message
    // ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
