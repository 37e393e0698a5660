/*
 * Adapter over a list of SpinSlice items that picks one of three holder classes from each slice's
 * getKind value and binds a holder with its index and slice.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ItemListAdapter extends ViewGroupAdapter<AspectViewHolder> {

    /**
     * Owned by the adapter; setItems copies into it rather than keeping the caller's list.
     */
    private final List<SpinSlice> items = new ArrayList<>();

    public final void setItems(List<SpinSlice> value) {
        items.clear();
        // A null list just clears the items before populate runs.
        if (value != null) {
            items.addAll(value);
        }
        populate();
    }

    @Override
    public void bindViewHolder(AspectViewHolder holder, int index) {
        NullChecks.checkParameter(holder, StringDecoder2.decode(""));
        holder.bind(index, items.get(index));
    }

    @Override
    public int getItemType(int index) {
        return items.get(index).getKind();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AspectViewHolder createViewHolder(ViewGroup group, int itemType) {
        NullChecks.checkParameter(group, StringDecoder2.decode(""));
        // Kinds 1 and 2 get dedicated holders; every other value falls back to
        // TurnTokenViewHolder.
        if (itemType == 1) {
            return new TurnCashViewHolder(group);
        } else if (itemType == 2) {
            return new SecondaryViewHolder(group);
        } else {
            return new TurnTokenViewHolder(group);
        }
    }
}
