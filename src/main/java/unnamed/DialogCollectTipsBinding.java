/*
 * Holds typed references to the views of the dialog_collect_tips layout. inflate builds the layout
 * and passes its root to bind. bind looks up seven child views by id and either returns a binding
 * that holds them all or throws with the first id it could not find. getRoot returns the root
 * FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

public final class DialogCollectTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final AppCompatTextView btn;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RadiusImageView ivAppLogo;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvReward;

  private DialogCollectTipsBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bgLayout,
      @NonNull AppCompatTextView btn, @NonNull AppCompatImageView close,
      @NonNull RadiusImageView ivAppLogo, @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvReward) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.btn = btn;
    this.close = close;
    this.ivAppLogo = ivAppLogo;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching and is added to parent afterwards only when
    // attachToParent is true, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_collect_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectTipsBinding bind(@NonNull View rootView) {
    // Tracks the id of the child being looked up so a missing one can be reported.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id holding the
    // first missing view's id. The lookups run in a fixed order, bg first and tvReward last.
    missingId: {
      id = R.id.bg;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.btn;
      AppCompatTextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      RadiusImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvReward;
      AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so binding a root of any other type throws
      // ClassCastException.
      return new DialogCollectTipsBinding((FrameLayout) rootView, bgLayout, btn, close, ivAppLogo,
          tvAppName, tvDesc, tvReward);
    }
    // Reached only when a lookup returned null; the resource name of that id is appended to the
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("")
            .concat(missingId));
  }
}
