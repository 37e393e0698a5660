/*
 * View binding for the fragment_rdm layout. inflate builds the view tree, and bind then looks up
 * each required child by id in a fixed order, binding the included l_any_time layout through
 * RewardItemBinding. Once all of them are found it builds the binding. The first id that is
 * missing stops the lookups and throws a NullPointerException naming that resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.rdm.RedeemRecordView;
import com.callevex.resea.widget.RadiusImageView;

/**
 * ViewBinding for R.layout.fragment_rdm
 */
public final class FragmentRdmBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to ConstraintLayout, so a layout with any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPayType;

  @NonNull
  public final View guideAnchor;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final RadiusImageView methodIcon;

  @NonNull
  public final AppCompatImageView ivPayDefault;

  /**
   * Nested binding for the included l_any_time layout, not a plain view.
   */
  @NonNull
  public final RewardItemBinding progressCard;

  @NonNull
  public final RedeemRecordView recordList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout redeemLayout;

  @NonNull
  public final AppCompatTextView accountText;

  @NonNull
  public final View recordHeader;

  @NonNull
  public final View emptyView;

  /**
   * Field names differ from ids: guide_view becomes guideAnchor, ivEnter becomes recordButton,
   * iv_pay becomes methodIcon, l_any_time becomes progressCard, redeemRecordView becomes
   * recordList, refresh_warp becomes swipeRefresh, rv becomes recyclerView, top_a becomes
   * redeemLayout, tv_ac_name becomes accountText, vDivide becomes recordHeader and vRedPoint
   * becomes emptyView.
   */
  private FragmentRdmBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flPayType,
      @NonNull View guideView, @NonNull AppCompatImageView ivEdit, @NonNull ImageView ivEnter,
      @NonNull RadiusImageView ivPay, @NonNull AppCompatImageView ivPayDefault,
      @NonNull RewardItemBinding anyTimeLayout, @NonNull RedeemRecordView redeemRecordView,
      @NonNull SwipeRefreshLayout refreshWarp, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout topLayout, @NonNull AppCompatTextView tvAcName,
      @NonNull View vDivide, @NonNull View vRedPoint) {
    this.rootView = rootView;
    this.flPayType = flPayType;
    this.guideAnchor = guideView;
    this.ivEdit = ivEdit;
    this.recordButton = ivEnter;
    this.methodIcon = ivPay;
    this.ivPayDefault = ivPayDefault;
    this.progressCard = anyTimeLayout;
    this.recordList = redeemRecordView;
    this.swipeRefresh = refreshWarp;
    this.recyclerView = recyclerView;
    this.redeemLayout = topLayout;
    this.accountText = tvAcName;
    this.recordHeader = vDivide;
    this.emptyView = vRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRdmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand means bind always gets the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_rdm, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRdmBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so the code after the block can name the view that was
    // missing.
    int id;
    // Any break leaves this block and falls through to the throw below.
    missingId: {
      id = R.id.flPayType;
      FrameLayout flPayType = ViewBindings.findChildViewById(rootView, id);
      if (flPayType == null) {
        break missingId;
      }

      id = R.id.guide_view;
      View guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivEnter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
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

      id = R.id.l_any_time;
      View anyTimeFindView = ViewBindings.findChildViewById(rootView, id);
      if (anyTimeFindView == null) {
        break missingId;
      }
      // The included layout is bound by RewardItemBinding, which runs its own child lookups.
      RewardItemBinding anyTimeLayout = RewardItemBinding.bind(anyTimeFindView);

      id = R.id.redeemRecordView;
      RedeemRecordView redeemRecordView = ViewBindings.findChildViewById(rootView, id);
      if (redeemRecordView == null) {
        break missingId;
      }

      id = R.id.refresh_warp;
      SwipeRefreshLayout refreshWarp = ViewBindings.findChildViewById(rootView, id);
      if (refreshWarp == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      id = R.id.vDivide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      id = R.id.vRedPoint;
      View vRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (vRedPoint == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new FragmentRdmBinding((ConstraintLayout) rootView, flPayType, guideView, ivEdit,
          ivEnter, ivPay, ivPayDefault, anyTimeLayout, redeemRecordView, refreshWarp, recyclerView,
          topLayout, tvAcName, vDivide, vRedPoint);
    }
    // The message appends the full resource name of the missing id, e.g. the name of R.id.iv_pay
    // when that view is absent.
    String missingId = StringDecoder2.decode("")
            .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
