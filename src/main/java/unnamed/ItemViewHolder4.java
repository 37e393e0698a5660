/*
 * RecyclerView holder over a banner binding. bind attaches a click handler to the container view.
 * The handler forwards each click to whatever listener setClickListener has stored, read at click
 * time. The listener can be set before or after bind, and a null listener ignores clicks.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder4 extends RecyclerView.ViewHolder {
    private final CplEntranceBannerBinding binding;
    private View.OnClickListener clickListener;

    private static final void dispatchClick(
            @NonNull ItemViewHolder4 holder,
            View v) {
        // The field is read at click time, not at bind time.
        View.OnClickListener listener = holder.clickListener;
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ItemViewHolder4(@NonNull CplEntranceBannerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(int position) {
        View container = this.binding.container;
        // Each bind installs a new handler, replacing the previous one; position is not used.
        View.OnClickListener listener = (View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dispatchClick(ItemViewHolder4.this, it);
            }
        });
        container.setOnClickListener(listener);
    }
}
