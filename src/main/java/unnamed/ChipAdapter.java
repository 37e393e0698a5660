/*
 * Shows a list of string resource ids as chips in a RecyclerView. The chip at the selected
 * position is drawn at full alpha, and each row shows or hides an indicator according to a
 * parallel Boolean list. A click reports the row's position through onItemClick, but the adapter
 * never moves the selection itself, so the caller must call setSelectedPosition to do that.
 * updateItems and setSelectedPosition both call notifyDataSetChanged, which rebinds every row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ChipAdapter extends RecyclerView.Adapter<ChipAdapter.ItemViewHolder> {
    private final Context context;
    private ArrayList<Integer> items;

    /**
     * Entry i decides whether row i shows its indicator. This list needs at least as many entries
     * as items, since the row count comes from items alone; otherwise onBindViewHolder throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<Boolean> visibilities;
    /**
     * Starts at 0, so the first chip is opaque until setSelectedPosition is called. A value
     * outside the list leaves every chip dimmed.
     */
    private int selectedPosition = 0;
    private final Transform<Integer, Sentinel> onItemClick;

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemBinding2 binding;

        public ItemViewHolder(ItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public final ItemBinding2 getBinding() {
            return binding;
        }
    }

    public ChipAdapter(Context context,
                       ArrayList<Integer> items,
                       ArrayList<Boolean> visibilities,
                       Transform<? super Integer, Sentinel> onItemClick) {
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(items, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(visibilities, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(onItemClick, StringDecoder2.decode(""));

        this.context = context;
        this.items = items;
        this.visibilities = visibilities;
        // This unchecked cast holds because the adapter only ever invokes the transform with an
        // Integer position.
        this.onItemClick = (Transform<Integer, Sentinel>) onItemClick;
    }

    /**
     * Keeps the given lists themselves, so later changes the caller makes to them appear on the
     * next bind.
     */
    public final void updateItems(ArrayList<Integer> newItems, ArrayList<Boolean> visibilities) {
        Intrinsics.checkNotNullParameter(newItems, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(visibilities, StringDecoder2.decode(""));
        this.items = newItems;
        this.visibilities = visibilities;
        this.notifyDataSetChanged();
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder2.decode(""));
        LayoutInflater inflater = LayoutInflater.from(this.context);
        ItemBinding2 binding = ItemBinding2.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder2.decode(""));
        return new ItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder2.decode(""));
        ItemBinding2 chipItemBinding = holder.getBinding();

        TextView chipText = chipItemBinding.chipText;
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, StringDecoder2.decode(""));
        // 条目值为字符串资源 id
        chipText.setText(((Number) item).intValue());
        // For example, with selectedPosition 2, row 2 gets alpha 1.0 and rows 0, 1 and 3 get 0.5.
        chipItemBinding.chipText.setAlpha(position == this.selectedPosition ? 1.0F : 0.5F);
        View indicator = chipItemBinding.indicator;
        Intrinsics.checkNotNullExpressionValue(indicator, StringDecoder2.decode(""));
        Object visible = this.visibilities.get(position);
        Intrinsics.checkNotNullExpressionValue(visible, StringDecoder2.decode(""));
        indicator.setVisibility((Boolean) visible ? View.VISIBLE : View.GONE);
        // The listener captures the position at bind time. It stays correct because every list or
        // selection change here calls notifyDataSetChanged, which rebinds all rows.
        chipItemBinding.getRoot().setOnClickListener((v) -> {
            handleItemClick(this, position, v);
        });
    }

    private static final void handleItemClick(ChipAdapter adapter,
                                              int position,
                                              View view) {
        Intrinsics.checkNotNullParameter(adapter, StringDecoder2.decode(""));
        adapter.onItemClick.invoke(position);
    }
}
