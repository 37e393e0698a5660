/*
 * Binding for a reward item rooted in a FrameLayout that holds one text view. inflate creates the
 * layout and passes it to bind, which looks up the text view and throws NullPointerException when
 * it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.funny.play.cash.rewards.R;

public final class RewardItemBinding3 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rewardText;

  private RewardItemBinding3(@NonNull FrameLayout rootView, @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so bind always receives the inflated root itself;
    // the root is then added to parent by hand when asked.
    View root = inflater.inflate(R.layout.item_install_reward_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardItemBinding3 bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break when the lookup fails, so control reaches the throw
    // below with id still set to R.id.tv_reward.
    missingId: {
      id = R.id.tv_reward;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      return new RewardItemBinding3((FrameLayout) rootView, rewardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
