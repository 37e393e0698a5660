/*
 * Binds the fragment_more_task layout. inflate creates the view tree, and bind looks up the list,
 * the empty-state text and image, and the swipe-refresh container by id. It keeps them in final
 * fields next to the root FrameLayout. A binding is built only by bind, so every field is non-null
 * once it exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.funny.play.cash.rewards.R;

public final class FragmentMoreTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final SwipeRefreshLayout refreshWarp;

  private FragmentMoreTaskBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView emptyText, @NonNull ImageView emptyImg, @NonNull SwipeRefreshLayout refreshWarp) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.emptyImg = emptyImg;
    this.refreshWarp = refreshWarp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching is
    // done separately, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_more_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so when a lookup fails and the block is left, id names
    // the first missing view.
    missingId: {
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.refresh_warp;
      SwipeRefreshLayout refreshWarp = ViewBindings.findChildViewById(rootView, id);
      if (refreshWarp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentMoreTaskBinding((FrameLayout) rootView, recyclerView, emptyText, emptyImg, refreshWarp);
    }
    // The exception message ends with the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
