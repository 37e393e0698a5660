/*
 * Holds typed references to the views of the guide-to-app dialog layout, so callers skip repeated
 * lookups. inflate builds the layout from its resource, attaches it to the parent only on request,
 * then hands the root to bind. bind looks up each required child by id and either returns a filled
 * holder or throws with the first missing id's name. The holder keeps no state beyond these final
 * references, which are fixed at construction.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

public final class DialogGuideToAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btn;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RadiusImageView ivOfferIcon;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDollarLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTokens;

  @NonNull
  public final AppCompatTextView tvTokensT2;

  @NonNull
  public final View vIconPoint;

  /**
   * Private, so instances come only from bind, which has already found every argument in the view
   * tree.
   */
  private DialogGuideToAppBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btn,
      @NonNull AppCompatImageView btnClose, @NonNull RadiusImageView ivOfferIcon,
      @NonNull LinearLayoutCompat llInfo, @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDollarLabel,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTokens,
      @NonNull AppCompatTextView tvTokensT2, @NonNull View vIconPoint) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnClose = btnClose;
    this.ivOfferIcon = ivOfferIcon;
    this.llInfo = llInfo;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
    this.tvDollarLabel = tvDollarLabel;
    this.tvTitle = tvTitle;
    this.tvTokens = tvTokens;
    this.tvTokensT2 = tvTokensT2;
    this.vIconPoint = vIconPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideToAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given but attach is false, the inflater still uses parent to build the root's
    // layout params. The root is added below only on request, so a null parent works only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_guide_to_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideToAppBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was not found. Lookups run in a fixed order, so when several views are
    // missing only the first is reported.
    missingId: {
      id = R.id.btn;
      AppCompatTextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_offer_icon;
      RadiusImageView ivOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferIcon == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dollar_label;
      AppCompatTextView tvDollarLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDollarLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tokens;
      AppCompatTextView tvTokens = ViewBindings.findChildViewById(rootView, id);
      if (tvTokens == null) {
        break missingId;
      }

      id = R.id.tv_tokens_t2;
      AppCompatTextView tvTokensT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTokensT2 == null) {
        break missingId;
      }

      id = R.id.v_icon_point;
      View vIconPoint = ViewBindings.findChildViewById(rootView, id);
      if (vIconPoint == null) {
        break missingId;
      }

      // The cast expects the passed view to be the layout's FrameLayout root; any other root type
      // fails here with ClassCastException.
      return new DialogGuideToAppBinding((FrameLayout) rootView, btn, btnClose, ivOfferIcon, llInfo,
          tvAppName, tvContent, tvDollarLabel, tvTitle, tvTokens, tvTokensT2, vIconPoint);
    }
    // Turns the numeric id into its resource name, so a missing close button is reported by a name
    // ending in id/btn_close rather than a bare integer, appended to the decoded message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("")
        .concat(missingId));
  }
}
