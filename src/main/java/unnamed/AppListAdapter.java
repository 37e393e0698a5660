/*
 * Shows a list of Tag items in a RecyclerView, marks one as selected, and lets a tap change that
 * selection. The adapter keeps the current selection in selected, and binding passes it to each
 * AppViewHolder. A tap on a row reads the Tag stored on the view, reports the change, updates
 * selected, tells the SelectionListener and rebinds every row. An optional PriceRule host decides
 * whether rows show the free-tips badge and which reporting call a change goes to.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.funny.play.cash.rewards.R;

import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter<AppViewHolder> {
    private final boolean clickEnabled;
    private final PriceRule host;
    private final List<Tag> items;
    private final SelectionListener listener;
    private Tag selected;

    /**
     * The listener is called at once with the initial selection, so it learns the starting value
     * before any tap.
     */
    public AppListAdapter(PriceRule host, List<Tag> items, Tag selected, SelectionListener listener, boolean clickEnabled) {
        IntrinsicChecks.checkNotNullParameter(selected, StringDecoder2.decode(""));
        this.host = host;
        this.items = items;
        this.selected = selected;
        this.listener = listener;
        this.clickEnabled = clickEnabled;
        SelectionListener listener2 = this.listener;
        if (listener2 != null) {
            listener2.onSelected(selected);
        }
    }

    /**
     * Defaults constructor: mask bit 1 replaces priceRule with null and bit 16 forces clickEnabled
     * to true; other bits are ignored here.
     */
    public AppListAdapter(PriceRule priceRule, List list, Tag paymentMethod, SelectionListener selectionListener, boolean clickEnabled, int mask, DefaultsMarker marker) {
        this((mask & 1) != 0 ? null : priceRule, list, paymentMethod, selectionListener, (mask & 16) != 0 ? true : clickEnabled);
    }

    private static final void onItemClick$lambda$0(AppListAdapter this$0, View it) {
        IntrinsicChecks.checkNotNullParameter(this$0, StringDecoder2.decode(""));
        // The view's tag carries the Tag bound to that row; a view without a tag is ignored.
        if (it.getTag() != null) {
            Object tag = it.getTag();
            if (tag == null) {
                throw new NullPointerException(StringDecoder2.decode(""));
            }
            Tag item = (Tag) tag;
            // A report is sent only when the tapped name differs from the current selection;
            // without a host, the report carries whether RewardTaskManager's required count is
            // zero.
            if (!IntrinsicChecks.areEqual(this$0.selected.getName(), item.getName())) {
                if (this$0.host == null) {
                    PaymentEventReporter.reportBooleanMessage(RewardTaskManager.INSTANCE.getRequiredCount() == 0, item.getName());
                } else {
                    PaymentEventReporter.reportMessageEvent(this$0.host, item.getName());
                }
            }
            // The selection and listener update run even when the same item is tapped again, and
            // notifyDataSetChanged rebinds all rows so both the old and the new selected rows
            // redraw.
            this$0.selected = item;
            SelectionListener selectionListener = this$0.listener;
            if (selectionListener != null) {
                selectionListener.onSelected(item);
            }
            this$0.notifyDataSetChanged();
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IntrinsicChecks.checkNotNullParameter(parent, StringDecoder2.decode(""));
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View viewInflate = inflater.inflate(R.layout.item_rdm_app_list, parent, false);
        IntrinsicChecks.checkNotNullExpressionValue(viewInflate, StringDecoder2.decode(""));
        return new AppViewHolder(viewInflate);
    }

    @Override
    public int getItemCount() {
        List<Tag> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        boolean show;
        IntrinsicChecks.checkNotNullParameter(holder, StringDecoder2.decode(""));
        View freeTipsView = holder.getFreeTipsView();
        PriceRule priceRule = this.host;
        // The badge shows only when a host exists, its isEligible accepts the whole list, and the
        // row's name is not the default Tag's name; 0 and 8 are View.VISIBLE and View.GONE.
        if (!(priceRule != null ? priceRule.isEligible(this.items) : false)) {
            show = false;
        } else {
            List<Tag> list = this.items;
            Tag itemData = list != null ? list.get(position) : null;
            show = !IntrinsicChecks.areEqual(itemData != null ? itemData.getName() : null, Tag.Companion.getDefault().getName());
        }
        freeTipsView.setVisibility(show ? 0 : 8);
        List<Tag> list2 = this.items;
        if (list2 != null) {
            // A position outside the list leaves the row unbound rather than throwing.
            Tag itemData2 = position >= 0 && position < list2.size() ? list2.get(position) : null;
            if (itemData2 != null) {
                holder.bindItem(itemData2, this.selected);
                // With clicks disabled, no click listener is set here.
                if (this.clickEnabled) {
                    holder.bindClickListener(itemData2, view -> onItemClick$lambda$0(this, view));
                }
            }
        }
    }
}
