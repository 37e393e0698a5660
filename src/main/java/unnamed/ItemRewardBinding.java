/*
 * Holds typed references to the views of one reward item layout whose root is a ConstraintLayout.
 * bind looks up six children by id in a fixed order and builds the binding only if every lookup
 * succeeds. Otherwise it throws, naming the first id that was not found.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

public final class ItemRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnRdm;

  @NonNull
  public final AppCompatImageView handImage;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final RadiusImageView payImage;

  @NonNull
  public final AppCompatTextView testOfIdText;

  @NonNull
  public final AppCompatTextView rewardText;

  private ItemRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnRdm, @NonNull AppCompatImageView handImage,
      @NonNull ConstraintLayout itemContent, @NonNull RadiusImageView payImage,
      @NonNull AppCompatTextView testOfIdText, @NonNull AppCompatTextView rewardText) {
    this.rootView = rootView;
    this.btnRdm = btnRdm;
    this.handImage = handImage;
    this.itemContent = itemContent;
    this.payImage = payImage;
    this.testOfIdText = testOfIdText;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, for the error message.
    int id;
    // Each step sets id before searching, so breaking out of this labeled block leaves id holding
    // the view that was not found. For example, if btn_rdm and hand exist but item_content is
    // missing, id is R.id.item_content and the later lookups are skipped.
    missingId: {
      id = R.id.btn_rdm;
      AppCompatTextView btnRdm = ViewBindings.findChildViewById(rootView, id);
      if (btnRdm == null) {
        break missingId;
      }

      id = R.id.hand;
      AppCompatImageView handImage = ViewBindings.findChildViewById(rootView, id);
      if (handImage == null) {
        break missingId;
      }

      id = R.id.item_content;
      ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      RadiusImageView payImage = ViewBindings.findChildViewById(rootView, id);
      if (payImage == null) {
        break missingId;
      }

      id = R.id.test_of_id;
      AppCompatTextView testOfIdText = ViewBindings.findChildViewById(rootView, id);
      if (testOfIdText == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      AppCompatTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ItemRewardBinding((ConstraintLayout) rootView, btnRdm, handImage, itemContent,
          payImage, testOfIdText, rewardText);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("")
        .concat(missingId));
  }
}
