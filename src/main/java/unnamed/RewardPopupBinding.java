/*
 * Binds a reward popup layout whose root is a ConstraintLayout. bind finds ten child views by id,
 * and only when all of them exist does it build a holder that exposes them as public final fields.
 * The root also serves as contentLayout, so getRoot() and contentLayout return the same object. A
 * missing child throws NullPointerException naming the missing resource.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class RewardPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View linBom;

  @NonNull
  public final View linTop;

  @NonNull
  public final AppCompatTextView message1;

  @NonNull
  public final AppCompatTextView message2;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatTextView title3;

  @NonNull
  public final AppCompatTextView numReward1;

  @NonNull
  public final AppCompatTextView numReward2;

  @NonNull
  public final AppCompatTextView numReward3;

  private RewardPopupBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull View linBom, @NonNull View linTop,
      @NonNull AppCompatTextView message1, @NonNull AppCompatTextView message2,
      @NonNull AppCompatTextView title1, @NonNull AppCompatTextView title2,
      @NonNull AppCompatTextView title3, @NonNull AppCompatTextView numReward1,
      @NonNull AppCompatTextView numReward2, @NonNull AppCompatTextView numReward3) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.linBom = linBom;
    this.linTop = linTop;
    this.message1 = message1;
    this.message2 = message2;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.numReward1 = numReward1;
    this.numReward2 = numReward2;
    this.numReward3 = numReward3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RewardPopupBinding bind(@NonNull View view) {
    // id lives outside the labelled block so the throw below can still name the id whose lookup
    // broke out.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout contentLayout = (ConstraintLayout) view;
      id = R.id.lin_bom;
      // findChildViewById returns null when no view under the root has this id. Each null breaks
      // to the throw, so only the first missing view in this order is reported.
      View linBom = ViewBindings.findChildViewById(view, id);
      if (linBom == null) {
        break missingId;
      }

      id = R.id.lin_top;
      View linTop = ViewBindings.findChildViewById(view, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.msg1;
      AppCompatTextView message1 = ViewBindings.findChildViewById(view, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.msg2;
      AppCompatTextView message2 = ViewBindings.findChildViewById(view, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(view, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(view, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      AppCompatTextView title3 = ViewBindings.findChildViewById(view, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.tv_num_r;
      AppCompatTextView numReward1 = ViewBindings.findChildViewById(view, id);
      if (numReward1 == null) {
        break missingId;
      }

      id = R.id.tv_num_r2;
      AppCompatTextView numReward2 = ViewBindings.findChildViewById(view, id);
      if (numReward2 == null) {
        break missingId;
      }

      id = R.id.tv_num_r3;
      AppCompatTextView numReward3 = ViewBindings.findChildViewById(view, id);
      if (numReward3 == null) {
        break missingId;
      }

      // The same view is passed twice, once as the private root and once as contentLayout.
      return new RewardPopupBinding((ConstraintLayout) view, contentLayout, linBom, linTop,
          message1, message2, title1, title2, title3, numReward1, numReward2, numReward3);
    }
    // Example: if tv_num_r2 is absent, every lookup up to tv_num_r succeeded, id equals
    // R.id.tv_num_r2, and its resource name is appended to the decoded prefix.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
  }
}
