/*
 * View binding for the item_cpl_offer_state layout, rooted at a LinearLayoutCompat. inflate builds
 * the view tree and passes it to bind, which looks up ten child views by id in a fixed order and
 * returns a binding holding them. The first absent child ends the lookup with a
 * NullPointerException naming it. The public fields expose those children to callers, and getRoot
 * returns the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class OfferStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView btnTakeSurveys;

  /**
   * A ConstraintLayout child inside the LinearLayoutCompat root.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final AppCompatImageView ivBgIcon;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivGift;

  /**
   * A nested LinearLayoutCompat child, separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayoutCompat llCoin;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDebugOfferId;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which checks every one of the ten children for null
   * before calling it.
   */
  private OfferStateBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatTextView btnTakeSurveys, @NonNull ConstraintLayout clInfo,
      @NonNull AppCompatImageView ivBgIcon, @NonNull AppCompatImageView ivCoin,
      @NonNull AppCompatImageView ivGift, @NonNull LinearLayoutCompat llCoin,
      @NonNull AppCompatTextView tvCoin, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDebugOfferId, @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.btnTakeSurveys = btnTakeSurveys;
    this.clInfo = clInfo;
    this.ivBgIcon = ivBgIcon;
    this.ivCoin = ivCoin;
    this.ivGift = ivGift;
    this.llCoin = llCoin;
    this.tvCoin = tvCoin;
    this.tvContent = tvContent;
    this.tvDebugOfferId = tvDebugOfferId;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static OfferStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only supplies layout parameters; the view
    // is added below when requested. With attachToParent true, parent must be non-null despite
    // @Nullable, or addView throws.
    View root = inflater.inflate(R.layout.item_cpl_offer_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferStateBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id names the first missing child. The
    // order runs btn_take_surveys, cl_info, iv_bg_icon, iv_coin, iv_gift, ll_coin, tv_coin,
    // tv_content, tv_debug_offer_id, tv_title; a later missing view goes unreported while an
    // earlier one is missing.
    missingId: {
      id = R.id.btn_take_surveys;
      AppCompatTextView btnTakeSurveys = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeSurveys == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.iv_bg_icon;
      AppCompatImageView ivBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBgIcon == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayoutCompat llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_debug_offer_id;
      AppCompatTextView tvDebugOfferId = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugOfferId == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayoutCompat.
      return new OfferStateBinding((LinearLayoutCompat) rootView, btnTakeSurveys, clInfo, ivBgIcon,
          ivCoin, ivGift, llCoin, tvCoin, tvContent, tvDebugOfferId, tvTitle);
    }
    // Only reached after a break: the missing id's resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
  }
}
