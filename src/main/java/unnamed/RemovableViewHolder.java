/*
 * Wraps a list row that holds its ActionCallbacks adapter and a checked flag. It can remove its
 * own item after a short delay and reload the list from RangeSampler, and it can ask a hosting
 * MainActivity to select the redeem tab.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callevex.resea.main.MainActivity;

import java.util.List;

/**
 * ViewHolder whose item can be removed from its adapter.
 */
public class RemovableViewHolder extends RecyclerView.ViewHolder {
    private ActionCallbacks adapter;

    private boolean checked;

    public RemovableViewHolder(final View itemView, ActionCallbacks adapter) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(adapter, StringDecoder2.decode(""));
        this.adapter = adapter;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public void notifyMainActivity() {
        // When the row is hosted by anything other than MainActivity, nothing happens.
        if (itemView.getContext() instanceof MainActivity) {
            Context context = itemView.getContext();
            if (context == null) {
                throw new NullPointerException(StringDecoder2.decode(""));
            } else {
                ((MainActivity) context).selectRedeemTabOnStart();
            }
        }
    }


    public void scheduleRemove() {
        // The removal runs on the item view's message queue after 300 ms, not immediately.
        itemView.postDelayed(() -> removeItemAndRefresh(this), 300L);
    }

    private static final void removeItemAndRefresh(RemovableViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder2.decode(""));

        try {
            // The index comes from getAdapterPosition. If that index cannot be removed, the
            // exception is caught below.
            holder.adapter.getItems().remove(holder.getAdapterPosition());
            List<UsageSession> task = RangeSampler.instance.loadUsageItems();
            // After the removal, the adapter's items are replaced with a freshly loaded list.
            holder.adapter.updateItems(task);
        } catch (Exception e) {
            // Any failure during removal or reload falls back to a full refresh of the adapter.
            holder.adapter.notifyDataSetChanged();
        }
    }

    public final ActionCallbacks getAdapter() {
        return this.adapter;
    }

    public void bindData(final UsageSession item) {
        Intrinsics.checkNotNullParameter(item, StringDecoder2.decode(""));
    }

    public final void setChecked( boolean checked) {
        this.checked = checked;
    }
}
