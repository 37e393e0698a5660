/*
 * Binds one tab icon for each entry of images, so the number of tabs comes from images alone and
 * the flag list only adds the red point. Selection and flags live in adapter fields, and both
 * setters rebind every row, so the dim and full-strength icons and the points stay in step with
 * the state. The row view does not handle the tap itself; it reports its position to the transform
 * given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Tab bar of the cash rewards screen (CashRewardsFragment): one icon a tab (drawable ids), the selected one
 * at full strength, a red point on the tabs whose flag is set; a tap hands the position to the listener.
 */
public final class SelectableImageAdapter extends RecyclerView.Adapter<SelectableImageAdapter.ItemViewHolder> {
    private final Context context;
    private final List<Integer> images;
    private List<Boolean> visibilityFlags;
    /**
     * Starts at 0, so the first tab shows at full strength until setSelectedPosition is called.
     */
    private int selectedPosition = 0;
    private final Transform<Integer, ?> onItemClick;

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final RdmTabBinding binding;

        public ItemViewHolder(RdmTabBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final RdmTabBinding getBinding() {
            return this.binding;
        }
    }

    public SelectableImageAdapter(Context context, List<Integer> images, List<Boolean> visibilityFlags, Transform onItemClick) {
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(images, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(visibilityFlags, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(onItemClick, StringDecoder2.decode(""));
        this.context = context;
        this.images = images;
        this.visibilityFlags = visibilityFlags;
        this.onItemClick = (Transform<Integer, ?>) onItemClick;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full rebind is needed because both the old and the new selected rows change alpha; the
        // adapter does not track which row held the old selection.
        notifyDataSetChanged();
    }

    public final void setVisibilityFlags(List<Boolean> visibilityFlags) {
        Intrinsics.checkNotNullParameter(visibilityFlags, StringDecoder2.decode(""));
        this.visibilityFlags = visibilityFlags;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder2.decode(""));
        RdmTabBinding binding = RdmTabBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder2.decode(""));
        RdmTabBinding binding = holder.getBinding();
        binding.icon.setImageResource(this.images.get(position));
        // The selected tab is drawn at alpha 1.0 and every other tab at 0.5.
        binding.icon.setAlpha(position == this.selectedPosition ? 1.0F : 0.5F);
        // The flag list may be shorter than images: for example, with 4 images and 2 flags, tabs 2
        // and 3 read null and their red point is hidden rather than an index error being thrown.
        Boolean flag = position < this.visibilityFlags.size() ? this.visibilityFlags.get(position) : null;
        binding.redPoint.setVisibility(flag != null && flag ? View.VISIBLE : View.GONE);
        // The position is captured when the row is bound. A row is rebound after any data change,
        // so the listener gets the position in effect when the row was last bound.
        binding.getRoot().setOnClickListener(v -> this.onItemClick.invoke(position));
    }
}
