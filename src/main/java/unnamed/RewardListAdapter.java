/*
 * Backs a RecyclerView of reward and redeem rows built from PriceRule lists. setItems and
 * setCombinedItems rebuild displayItems as BindParams rows and add section titles, empty
 * placeholders, an optional head row and a foot row, then refresh the whole list. getItemViewType
 * reads each row's view type, and onCreateViewHolder picks a layout and holder class for it.
 * onBindViewHolder passes the row to the holder's bind unless binding is turned off.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.funny.play.cash.rewards.R;

import java.util.ArrayList;
import java.util.List;

public final class RewardListAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * Built with a null DefaultsMarker; the public constructor ignores its argument and only calls
     * the private one.
     */
    public static final Marker MARKER = new Marker(null);
    /**
     * When false, onBindViewHolder leaves holders untouched, so recycled views keep what they last
     * showed. Changing the flag triggers no refresh by itself.
     */
    private boolean bindEnabled = true;
    private List<BindParams> displayItems = new ArrayList<>();
    private boolean hasHeader;
    private List<BindParams> rawItems = new ArrayList<>();
    /**
     * Size of the list last passed to setItems, not the number of rows shown.
     */
    private int totalCount;

    public static final class Marker {
        private Marker() {
        }

        public Marker(DefaultsMarker defaultsMarker) {
            this();
        }
    }

    public final void setBindEnabled(boolean enabled) {
        this.bindEnabled = enabled;
    }

    public final void setItems(List<PriceRule> list, boolean showHeader) {
        Intrinsics.checkNotNullParameter(list, StringDecoder2.decode(""));
        // Rows are rebuilt from scratch on each call, and nothing from the previous list is kept.
        this.displayItems.clear();
        if (list.isEmpty()) {
            // An empty list still shows one row of view type 88, the placeholder that
            // onCreateViewHolder inflates separately from the empty view type.
            this.displayItems.add(new BindParams(88));
        } else {
            for (PriceRule priceRule : list) {
                this.displayItems.add(new BindParams(priceRule));
            }
        }
        // At least one row was added above, so this check always passes: the foot row is always
        // appended, and the head row goes first when showHeader is true. With two rules and
        // showHeader true the rows are head, rule, rule, foot. With an empty list and showHeader
        // false they are the 88 placeholder and foot.
        if (this.displayItems.size() > 0) {
            if (showHeader) {
                this.displayItems.add(0, new BindParams(CashRewardAdapter.viewTypes.getHeadViewType()));
            }
            this.displayItems.add(new BindParams(CashRewardAdapter.viewTypes.getFootViewType()));
        }
        // Counts PriceRules, not rows, so an empty list gives 0 even though two or three rows are
        // shown.
        this.totalCount = list.size();
        notifyDataSetChanged();
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    /**
     * Builds two sections, each under its own title row (67 before list, 66 before otherList) and
     * each with the 88 placeholder when empty. totalCount is not updated here. With one rule in
     * list, an empty otherList and no header, the rows are 67, rule, 66, 88, foot.
     */
    public final void setCombinedItems(List<PriceRule> list, List<PriceRule> otherList, boolean showHeader) {
        Intrinsics.checkNotNullParameter(list, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(otherList, StringDecoder2.decode(""));
        this.displayItems.clear();
        this.displayItems.add(new BindParams(67));
        if (list.isEmpty()) {
            this.displayItems.add(new BindParams(88));
        } else {
            for (PriceRule priceRule : list) {
                this.displayItems.add(new BindParams(priceRule));
            }
        }
        this.displayItems.add(new BindParams(66));
        if (otherList.isEmpty()) {
            this.displayItems.add(new BindParams(88));
        } else {
            for (PriceRule otherRule : otherList) {
                this.displayItems.add(new BindParams(otherRule));
            }
        }
        if (this.displayItems.size() > 0) {
            if (showHeader) {
                this.displayItems.add(0, new BindParams(CashRewardAdapter.viewTypes.getHeadViewType()));
            }
            this.displayItems.add(new BindParams(CashRewardAdapter.viewTypes.getFootViewType()));
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, StringDecoder2.decode(""));
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        CashRewardAdapter.ViewTypes viewTypes = CashRewardAdapter.viewTypes;
        // Branches are tested in order and the first match wins. A view type matched by no branch
        // falls through to the same layout and holder as the empty view type.
        if (viewType == viewTypes.getEmptyViewType()) {
            View view = inflater.inflate(R.layout.item_rdm_null, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
            return new CopyableViewHolder(view);
        } else if (viewType == viewTypes.getHeadViewType()) {
            View view = inflater.inflate(R.layout.rdm_list_null_head, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
            return new ItemViewHolder(view);
        } else if (viewType == viewTypes.getFootViewType()) {
            View view = inflater.inflate(R.layout.main_list_null_foot, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
            return new ItemViewHolder(view);
        } else if (viewType == 66 || viewType == 67) {
            View view = inflater.inflate(R.layout.item_redeem_result_title, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
            return new RewardTitleViewHolder(view);
        } else if (viewType == 88) {
            View view = inflater.inflate(R.layout.item_redeem_result_null, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
            return new SimpleViewHolder(view);
        } else if (viewType == viewTypes.getVerifyViewType()) {
            View view = inflater.inflate(R.layout.item_rdm_3verify, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
            return new VerifyViewHolder(view);
        } else if (viewType == viewTypes.getProcessViewType()) {
            View view = inflater.inflate(R.layout.item_rdm_4process, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
            return new RewardProgressHolder(view);
        } else if (viewType == viewTypes.getSuccessViewType()) {
            View view = inflater.inflate(R.layout.item_rdm_5success, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
            return new ItemViewHolder3(view);
        } else if (viewType == 104) {
            View view = inflater.inflate(R.layout.item_rdm_lim_3verify, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
            return new RewardViewHolder7(view);
        } else if (viewType == 105) {
            View view = inflater.inflate(R.layout.item_rdm_lim_4process, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
            return new ItemViewHolder5(view);
        } else if (viewType == 106) {
            View view = inflater.inflate(R.layout.item_rdm_lim_5processfinish, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
            return new TaskViewHolder2(view);
        } else if (viewType == viewTypes.getAutoPayWaitViewType()) {
            View view = inflater.inflate(R.layout.item_auto_pay_2wait_result, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
            return new RewardViewHolder3(view);
        } else if (viewType == viewTypes.getWithdrawalSuccessViewType()) {
            View view = inflater.inflate(R.layout.item_auto_pay_2withdrawal_sucess, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
            return new RewardViewHolder(view);
        } else if (viewType == viewTypes.getWithdrawalFailViewType()) {
            View view = inflater.inflate(R.layout.item_auto_pay_2withdrawal_fail, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
            return new RewardItemViewHolder2(view);
        } else if (viewType == viewTypes.getAutoPayWaitResultAltViewType()) {
            View view = inflater.inflate(R.layout.item_auto_pay_2wait_result, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
            return new TaskViewHolder(view);
        } else if (viewType == viewTypes.getAwsCardFailViewType()) {
            View view = inflater.inflate(R.layout.item_aws_card_withdrawal_fail, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
            return new ItemViewHolder2(view);
        } else if (viewType == viewTypes.getAwsCardSuccessViewType()) {
            View view = inflater.inflate(R.layout.item_aws_card_withdrawal_success, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
            return new CouponViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_rdm_null, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
            return new CopyableViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return this.displayItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When no row is found for the position, the base adapter's default view type is used.
        BindParams bindParams = (BindParams) CollectionUtils2.getOrNull(this.displayItems, position);
        if (bindParams != null) {
            return bindParams.getViewType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        Intrinsics.checkNotNullParameter(itemViewHolder, StringDecoder2.decode(""));
        if (this.bindEnabled) {
            // Every holder receives the hasHeader flag before binding, but the row itself is bound
            // only when one is found for the position.
            itemViewHolder.setSelected(this.hasHeader);
            BindParams bindParams = (BindParams) CollectionUtils2.getOrNull(this.displayItems, position);
            if (bindParams != null) {
                itemViewHolder.bind(bindParams);
            }
        }
    }
}
