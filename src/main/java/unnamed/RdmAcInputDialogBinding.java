/*
 * Binds the views of the dialog_rdm_ac_input layout to typed final fields, so callers reach them
 * without findViewById. inflate builds the layout and hands its root to bind. bind looks up the
 * fifteen child views by id in a fixed order, then either constructs the binding with all of them
 * or throws NullPointerException naming the first id it could not find. Every field is set once in
 * the private constructor, so a binding is either complete or never created.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class RdmAcInputDialogBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final TextView button;

  @NonNull
  public final AppCompatEditText accountInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final LinearLayoutCompat accountLayout;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView topTitleText;

  @NonNull
  public final AppCompatTextView appNameText;

  @NonNull
  public final AppCompatTextView areaCodeText;

  @NonNull
  public final AppCompatTextView commissionTipsText;

  @NonNull
  public final AppCompatTextView rewardText;

  @NonNull
  public final AppCompatTextView rewardTitleText;

  @NonNull
  public final AppCompatTextView yourNameText;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private RdmAcInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull TextView button,
      @NonNull AppCompatEditText accountInput, @NonNull EditText nameInput,
      @NonNull RecyclerView appList, @NonNull LinearLayoutCompat accountLayout,
      @NonNull TextView noButton, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView topTitleText, @NonNull AppCompatTextView appNameText,
      @NonNull AppCompatTextView areaCodeText, @NonNull AppCompatTextView commissionTipsText,
      @NonNull AppCompatTextView rewardText, @NonNull AppCompatTextView rewardTitleText,
      @NonNull AppCompatTextView yourNameText) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.button = button;
    this.accountInput = accountInput;
    this.nameInput = nameInput;
    this.appList = appList;
    this.accountLayout = accountLayout;
    this.noButton = noButton;
    this.titleText = titleText;
    this.topTitleText = topTitleText;
    this.appNameText = appNameText;
    this.areaCodeText = areaCodeText;
    this.commissionTipsText = commissionTipsText;
    this.rewardText = rewardText;
    this.rewardTitleText = rewardTitleText;
    this.yourNameText = yourNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RdmAcInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated without layout parameters from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RdmAcInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflating and attaching as separate
    // steps, while parent still supplies layout parameters for the root. When attachToParent is
    // true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rdm_ac_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view fails after the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static RdmAcInputDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself, so the root can
      // never stand in for one of these views.
      id = R.id.bg;
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.et_account;
      AppCompatEditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.input_edit_name;
      // nameInput is a plain EditText while accountInput is the AppCompat subclass. The declared
      // type fixes the cast applied to the lookup result, so a view of another class under that id
      // throws ClassCastException.
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.list_app;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayoutCompat accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.no;
      TextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      // This id comes from a different R class than the others, and the view in the layout must
      // carry that exact id for the lookup to succeed.
      id = sg.bigo.ads.R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topTitleText == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      AppCompatTextView areaCodeText = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeText == null) {
        break missingId;
      }

      id = R.id.tvCommissionTips;
      AppCompatTextView commissionTipsText = ViewBindings.findChildViewById(rootView, id);
      if (commissionTipsText == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      AppCompatTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      AppCompatTextView rewardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitleText == null) {
        break missingId;
      }

      id = R.id.tv_your_name;
      AppCompatTextView yourNameText = ViewBindings.findChildViewById(rootView, id);
      if (yourNameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even after
      // all fifteen lookups have passed.
      return new RdmAcInputDialogBinding((ConstraintLayout) rootView, backgroundLayout, button,
          accountInput, nameInput, appList, accountLayout, noButton, titleText, topTitleText,
          appNameText, areaCodeText, commissionTipsText, rewardText, rewardTitleText,
          yourNameText);
    }
    // Reached only through a break. getResourceName turns the stored id into its resource name for
    // the message, and the thrown NullPointerException takes the place of a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
  }
}
