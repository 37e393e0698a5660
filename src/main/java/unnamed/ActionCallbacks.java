package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.funny.play.cash.rewards.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the "My apps" list (TaskListFragment2): a banner header over the usage tasks, one
 * row per UsageSession. A click on a row goes to the listener set with setOnItemClickListener.
 */
public final class ActionCallbacks extends RecyclerView.Adapter<RemovableViewHolder> {
    public enum Status {
        HEADER,
        ITEM
    }

    private final List<UsageSession> items = new ArrayList<>();
    private View.OnClickListener onItemClickListener;

    public final void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    public final List<UsageSession> getItems() {
        return items;
    }

    public final void setItems(List<UsageSession> value) {
        items.clear();
        if (value != null) {
            items.addAll(value);
        }
        notifyDataSetChanged();
    }

    public final void updateItems(List<UsageSession> value) {
        setItems(value);
    }

    private boolean hasHeader() {
        return !items.isEmpty();
    }

    @Override
    public int getItemCount() {
        return hasHeader() ? items.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < 0 || position >= getItemCount()) {
            return RecyclerView.INVALID_TYPE;
        }
        return position == 0 ? Status.HEADER.ordinal() : Status.ITEM.ordinal();
    }

    @Override
    public RemovableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == Status.HEADER.ordinal()) {
            return new BannerViewHolder(inflater.inflate(R.layout.item_task_banner, parent, false), this);
        }
        return new ActionViewHolder(inflater.inflate(R.layout.item_app_task, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RemovableViewHolder holder, int position) {
        UsageSession session = position == 0 ? items.get(0) : items.get(position - 1);
        holder.bindData(session);
        if (position > 0 && onItemClickListener != null) {
            holder.itemView.setOnClickListener(onItemClickListener);
        }
    }
}
