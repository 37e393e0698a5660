/*
 * Feeds a RecyclerView with a leading header and task card, an optional guide row, then one row
 * per stored session. The view type picks the holder class, and leadingRows sets the offset
 * between adapter positions and list indices. Rows are rebuilt in full on each setItems.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.funny.play.cash.rewards.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the "My apps" list (TaskListFragment2): a banner header, the new-user task card, the
 * usage-access guide row while that permission is missing, then one row per UsageSession. A click
 * on a row goes to the listener set with setOnItemClickListener.
 */
public final class ActionCallbacks extends RecyclerView.Adapter<RemovableViewHolder> {
    /** Row kinds; a UsageSession's state is one of DEFAULT (in use), READY (reward due), FINISHED. */
    public enum Status {
        HEADER,
        TASKS,
        GUIDE,
        DEFAULT,
        READY,
        FINISHED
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

    /**
     * Leading rows exist only when the list has sessions: header and task card, plus the guide row
     * when the usage-stats permission is missing (3 rather than 2).
     */
    private int leadingRows() {
        if (items.isEmpty()) {
            return 0;
        }
        return UsageStatsHelper.INSTANCE.hasUsageStatsPermission() ? 2 : 3;
    }

    @Override
    public int getItemCount() {
        return items.size() + leadingRows();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < 0 || position >= getItemCount()) {
            return RecyclerView.INVALID_TYPE;
        }
        int leading = leadingRows();
        if (position < leading) {
            return position == 0 ? Status.HEADER.ordinal() : position == 1 ? Status.TASKS.ordinal() : Status.GUIDE.ordinal();
        }
        // Example: with 3 leading rows and position 5, the session at index 2 is read; a null
        // state is shown as DEFAULT.
        Status state = items.get(position - leading).getState();
        return (state == null ? Status.DEFAULT : state).ordinal();
    }

    @Override
    public RemovableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == Status.HEADER.ordinal()) {
            return new BannerViewHolder(inflater.inflate(R.layout.item_task_banner, parent, false), this);
        }
        if (viewType == Status.TASKS.ordinal()) {
            return new TaskRewardViewHolder3(inflater.inflate(R.layout.item_new_user_task, parent, false), this);
        }
        if (viewType == Status.GUIDE.ordinal()) {
            return new ActionViewHolder(inflater.inflate(R.layout.item_app_task, parent, false), this);
        }
        // DEFAULT, READY and FINISHED rows all use the same usage-task holder; the state only
        // changes the view type value.
        return new TaskRewardViewHolder(inflater.inflate(R.layout.item_usage_task, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RemovableViewHolder holder, int position) {
        int leading = leadingRows();
        // Leading rows are also bound, to the first session (index clamped to 0); getItemCount is
        // zero when the list is empty, so items.get is not reached then.
        UsageSession session = items.get(Math.max(0, position - leading));
        holder.bindData(session);
        // Only session rows receive the click listener, and only if one was set.
        if (position >= leading && onItemClickListener != null) {
            holder.itemView.setOnClickListener(onItemClickListener);
        }
    }
}
