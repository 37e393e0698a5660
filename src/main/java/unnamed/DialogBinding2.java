/*
 * View binding for the dialog_turn_result layout. inflate creates the layout and passes its root
 * to bind, which finds nine children by id in a fixed order and keeps them as public final fields,
 * while getRoot returns the root itself. When any child is missing, bind stops at the first gap
 * and throws a NullPointerException naming that id's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

/** View binding of the spin result dialog (ResultDialog), layout dialog_turn_result. */
public final class DialogBinding2 implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout once every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout rewardPanel;
  /**
   * Typed as plain View: bind only needs some view with this id to exist, so callers get no
   * class-specific methods without a cast.
   */
  @NonNull
  public final View receivePanel;
  @NonNull
  public final View closeButton;
  /**
   * Assigned from a generic lookup, so a view under action_button that is not a TextView fails
   * with a ClassCastException inside bind.
   */
  @NonNull
  public final TextView actionButton;
  @NonNull
  public final TextView secondButton;
  @NonNull
  public final View hintView;
  @NonNull
  public final View extraView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView receiveText;

  private DialogBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rewardPanel,
      @NonNull View receivePanel, @NonNull View closeButton, @NonNull TextView actionButton,
      @NonNull TextView secondButton, @NonNull View hintView, @NonNull View extraView,
      @NonNull TextView titleText, @NonNull TextView receiveText) {
    this.rootView = rootView;
    this.rewardPanel = rewardPanel;
    this.receivePanel = receivePanel;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.secondButton = secondButton;
    this.hintView = hintView;
    this.extraView = extraView;
    this.titleText = titleText;
    this.receiveText = receiveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which is what bind needs;
    // inflating with true would return the parent. The root still gets layout params from the
    // parent before it is added by hand below.
    View root = inflater.inflate(R.layout.dialog_turn_result, parent, false);
    // With attachToParent true and a null parent, the call below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding2 bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the message after the block names the view that was
    // missing.
    int id;
    // Any null lookup breaks out of this block to the throw below; only a full set of nine views
    // reaches the return.
    missingId: {
      id = R.id.reward_panel;
      ConstraintLayout rewardPanel = ViewBindings.findChildViewById(rootView, id);
      if (rewardPanel == null) {
        break missingId;
      }
      id = R.id.receive_panel;
      View receivePanel = ViewBindings.findChildViewById(rootView, id);
      if (receivePanel == null) {
        break missingId;
      }
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.second_button;
      TextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      id = R.id.hint_view;
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }
      id = R.id.extra_view;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.receive_text;
      TextView receiveText = ViewBindings.findChildViewById(rootView, id);
      if (receiveText == null) {
        break missingId;
      }
      return new DialogBinding2((ConstraintLayout) rootView, rewardPanel, receivePanel, closeButton,
          actionButton, secondButton, hintView, extraView, titleText, receiveText);
    }
    // For example, a layout without its close button gives a message ending in id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
