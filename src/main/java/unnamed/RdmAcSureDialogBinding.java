/*
 * Holds typed references to the root and the sixteen child views of the dialog_rdm_ac_sure layout.
 * bind checks the ids one by one in field order and, only when all are present, passes them to the
 * private constructor. The first absent id stops the search and is reported by resource name in a
 * NullPointerException. The two inflate methods inflate the layout, optionally add it to a parent,
 * and then delegate to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

public final class RdmAcSureDialogBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView editAcIcon;

  @NonNull
  public final ImageView editNameIcon;

  /**
   * A RadiusImageView, so the view with id iv_pay must be that class or a subclass, or the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RadiusImageView payImage;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView topTitleText;

  @NonNull
  public final AppCompatTextView acText;

  @NonNull
  public final AppCompatTextView acTitleText;

  @NonNull
  public final AppCompatTextView commissionTipsText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView rewardText;

  @NonNull
  public final AppCompatTextView yourNameText;

  @NonNull
  public final AppCompatTextView wayTitleText;

  /**
   * Reached only from bind, which passes each view in the order of these parameters.
   */
  private RdmAcSureDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull TextView button,
      @NonNull ImageView closeButton, @NonNull ImageView editAcIcon,
      @NonNull ImageView editNameIcon, @NonNull RadiusImageView payImage,
      @NonNull RecyclerView appList, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView topTitleText, @NonNull AppCompatTextView acText,
      @NonNull AppCompatTextView acTitleText, @NonNull AppCompatTextView commissionTipsText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView rewardText,
      @NonNull AppCompatTextView yourNameText, @NonNull AppCompatTextView wayTitleText) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.button = button;
    this.closeButton = closeButton;
    this.editAcIcon = editAcIcon;
    this.editNameIcon = editNameIcon;
    this.payImage = payImage;
    this.appList = appList;
    this.titleText = titleText;
    this.topTitleText = topTitleText;
    this.acText = acText;
    this.acTitleText = acTitleText;
    this.commissionTipsText = commissionTipsText;
    this.nameText = nameText;
    this.rewardText = rewardText;
    this.yourNameText = yourNameText;
    this.wayTitleText = wayTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RdmAcSureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the layout attributes on the root in the XML are
    // dropped, since no container exists to interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RdmAcSureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rdm_ac_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, even when the root has just been added to parent.
    return bind(root);
  }

  @NonNull
  public static RdmAcSureDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go through ViewBindings.findChildViewById, which searches below rootView only, so
      // rootView's own id is never matched.
      id = R.id.bg;
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // The checks run in field order: with both bg and close absent, the message names bg, the
      // first one checked.
      id = R.id.btn;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.edit_ac;
      ImageView editAcIcon = ViewBindings.findChildViewById(rootView, id);
      if (editAcIcon == null) {
        break missingId;
      }

      id = R.id.edit_name;
      ImageView editNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (editNameIcon == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      RadiusImageView payImage = ViewBindings.findChildViewById(rootView, id);
      if (payImage == null) {
        break missingId;
      }

      id = R.id.list_app;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is taken from another package's R class, so the layout must
      // use that exact id.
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

      id = R.id.tv_ac;
      AppCompatTextView acText = ViewBindings.findChildViewById(rootView, id);
      if (acText == null) {
        break missingId;
      }

      id = R.id.tv_ac_title;
      AppCompatTextView acTitleText = ViewBindings.findChildViewById(rootView, id);
      if (acTitleText == null) {
        break missingId;
      }

      id = R.id.tvCommissionTips;
      AppCompatTextView commissionTipsText = ViewBindings.findChildViewById(rootView, id);
      if (commissionTipsText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      AppCompatTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.tv_your_name;
      AppCompatTextView yourNameText = ViewBindings.findChildViewById(rootView, id);
      if (yourNameText == null) {
        break missingId;
      }

      id = R.id.way_title;
      AppCompatTextView wayTitleText = ViewBindings.findChildViewById(rootView, id);
      if (wayTitleText == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups found a view. The cast of rootView itself throws
      // ClassCastException if it is not a ConstraintLayout.
      return new RdmAcSureDialogBinding((ConstraintLayout) rootView, backgroundLayout, button,
          closeButton, editAcIcon, editNameIcon, payImage, appList, titleText, topTitleText, acText,
          acTitleText, commissionTipsText, nameText, rewardText, yourNameText, wayTitleText);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into a name of
    // the form package:type/entry for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
  }
}
