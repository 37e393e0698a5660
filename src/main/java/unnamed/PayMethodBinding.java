/*
 * Holds typed references to the views of one inflated layout. inflate builds the view tree, then
 * bind looks up each required child by id, in a fixed order. The first missing id stops the lookup
 * and raises a NullPointerException that carries that id's resource name. getRoot returns the
 * ConstraintLayout passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.widget.RadiusImageView;

public final class PayMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPayType;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final RadiusImageView ivPay;

  @NonNull
  public final AppCompatImageView ivPayDefault;

  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppCompatTextView tvAcName;

  @NonNull
  public final ViewPager2 viewPage;

  private PayMethodBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flPayType,
      @NonNull AppCompatImageView ivEdit, @NonNull RadiusImageView ivPay,
      @NonNull AppCompatImageView ivPayDefault, @NonNull RecyclerView tabLayout,
      @NonNull ConstraintLayout topLayout, @NonNull AppCompatTextView tvAcName,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.flPayType = flPayType;
    this.ivEdit = ivEdit;
    this.ivPay = ivPay;
    this.ivPayDefault = ivPayDefault;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.tvAcName = tvAcName;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflated root gets its layout params, but attachment is false.
    // The root is then added by hand only when attachToParent is true, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_rdm_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every caller path ends in bind, so a missing child view fails the same way whether it comes
    // from inflate or from a direct bind.
    return bind(root);
  }

  @NonNull
  public static PayMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. When a break leaves the labeled block, id still
    // holds the first id that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.flPayType;
      FrameLayout flPayType = ViewBindings.findChildViewById(rootView, id);
      if (flPayType == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      RadiusImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.iv_pay_default;
      AppCompatImageView ivPayDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivPayDefault == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The topLayout field is looked up by the id top_a.
      id = R.id.top_a;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_ac_name;
      AppCompatTextView tvAcName = ViewBindings.findChildViewById(rootView, id);
      if (tvAcName == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Only reached when all eight children were found. The root cast throws ClassCastException
      // if the view passed to bind is not a ConstraintLayout.
      return new PayMethodBinding((ConstraintLayout) rootView, flPayType, ivEdit, ivPay,
          ivPayDefault, tabLayout, topLayout, tvAcName, viewPage);
    }
    // The id is turned into its full resource name, which is appended to a decoded prefix so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
