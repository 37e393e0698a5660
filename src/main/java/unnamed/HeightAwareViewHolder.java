/*
 * ViewHolder for a row that hosts a nested ExposureRecyclerView with its own CardListAdapter. On
 * every offset request, the spacing decoration posts a measurement of the laid-out child. The
 * tallest height found is kept in a static field shared by all holders. It is handed to the
 * adapter on bind, and notifyDataSetChanged runs when it grows.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HeightAwareViewHolder extends RecyclerView.ViewHolder {
    private final ItemBinding3 binding;

    private final CardListAdapter adapter = new CardListAdapter();
    /**
     * Shared by every holder; updateMaxHeight only ever raises it, and the Companion accessors are
     * the outside way to read or set it.
     */
    private static int maxHeight;
    public static final HeightAwareViewHolder.Companion Companion = new HeightAwareViewHolder.Companion();

    public final void bind(int position) {
        ExposureRecyclerView recyclerView = this.binding.recyclerView;
        recyclerView.setAdapter(this.adapter);
        this.adapter.setItemHeight(HeightAwareViewHolder.maxHeight);
    }

    public HeightAwareViewHolder(ItemBinding3 binding) {
        super(binding.getRoot());
        this.binding = binding;
        ExposureRecyclerView recyclerView = this.binding.recyclerView;
        recyclerView.addItemDecoration(new HeightAwareViewHolder.SpacingDecoration(DensityUtils.dpToPx(6.0F)));
    }

    public static final void access$setMaxHeight$cp(int value) {
        HeightAwareViewHolder.maxHeight = value;
    }

    public static final int access$getMaxHeight$cp() {
        return HeightAwareViewHolder.maxHeight;
    }

    public static final CardListAdapter access$getAdapter$p(HeightAwareViewHolder holder) {
        return holder.adapter;
    }

    public final class SpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Position 0 gets a right gap, 1 a left gap, 2 a right gap, and so on; NO_POSITION
            // (-1) gives -1 % 2 = -1, so it gets a left gap.
            if (position % 2 != 0) {
                outRect.left = this.spacing;
            } else {
                outRect.right = this.spacing;
            }

            HeightAwareViewHolder holder = HeightAwareViewHolder.this;
            // Posted so that the measurement runs after the current layout pass, when the child
            // has a height; getItemOffsets itself runs before the child is laid out.
            parent.post(() -> {
                updateMaxHeight(parent,
                                position, holder
                );
            });
        }

        // Records the tallest item height seen so far and refreshes the adapter when it grows.
        private static final void updateMaxHeight(RecyclerView parent, int position, HeightAwareViewHolder holder) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            // A missing layout manager, or a child no longer on screen, yields height 0, which
            // never raises the maximum.
            View itemView = layoutManager != null ? layoutManager.findViewByPosition(position) : null;
            int height;
            if (itemView != null) {
                height = itemView.getHeight();
            } else {
                height = 0;
            }

            if (HeightAwareViewHolder.Companion.getMaxHeight() < height) {
                HeightAwareViewHolder.Companion.setMaxHeight(height);
                // The refresh triggers another layout and more posted checks; this settles because
                // the maximum only grows, and it stops once no child is taller.
                HeightAwareViewHolder.access$getAdapter$p(holder).notifyDataSetChanged();
            }

            AppLog2.debug(StringDecoder2.decode(""), height + "," + position);
        }

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }
    }

    public static final class Companion {
        public final void setMaxHeight(int value) {
            HeightAwareViewHolder.access$setMaxHeight$cp(value);
        }

        public final int getMaxHeight() {
            return HeightAwareViewHolder.access$getMaxHeight$cp();
        }

        private Companion() {
        }
    }
}
