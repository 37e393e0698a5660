package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.funny.play.cash.rewards.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the "More tasks" list (TaskListFragment): the extra-task cards (game box, search)
 * while those tasks are on, one row per task (app to try, a RewardRecord of its TrackedEvent) and
 * a foot row whose click goes to the listener set with setOnMoreClickListener.
 */
public final class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Where a task row is shown (RewardRecord.kind). */
    public enum Kind {
        DEFAULT,
        REDEEM
    }

    private static final int TYPE_EXTRA = 1;
    private static final int TYPE_TASK = 2;
    private static final int TYPE_FOOT = 3;

    private final List<TrackedEvent> items = new ArrayList<>();
    private View.OnClickListener onMoreClickListener;

    public final void setOnMoreClickListener(View.OnClickListener listener) {
        this.onMoreClickListener = listener;
    }

    public final List<TrackedEvent> getItems() {
        return items;
    }

    public final void setItems(List<TrackedEvent> value) {
        items.clear();
        if (value != null) {
            items.addAll(value);
        }
        notifyDataSetChanged();
    }

    private boolean hasExtra() {
        return ExtraTaskTimeHelper.instance.isTaskReady();
    }

    /** Position of the extra-task cards (the game box guide points there). */
    public final int getTargetPosition() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return (hasExtra() ? 1 : 0) + items.size() + (items.isEmpty() ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        int offset = hasExtra() ? 1 : 0;
        if (position < offset) {
            return TYPE_EXTRA;
        }
        return position - offset < items.size() ? TYPE_TASK : TYPE_FOOT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_EXTRA) {
            return new HeightAwareViewHolder(ItemBinding3.inflate(inflater, parent, false));
        }
        if (viewType == TYPE_TASK) {
            return new GameViewHolder(inflater.inflate(R.layout.item_more_task, parent, false), this);
        }
        View foot = MainListNullFootBinding.inflate(inflater, parent, false).getRoot();
        return new RecyclerView.ViewHolder(foot) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int offset = hasExtra() ? 1 : 0;
        if (holder instanceof HeightAwareViewHolder) {
            ((HeightAwareViewHolder) holder).bind(position);
        } else if (holder instanceof GameViewHolder) {
            int index = position - offset;
            ((GameViewHolder) holder).bind(new RewardRecord(Kind.DEFAULT, items.get(index), index, "", 8, null));
        } else {
            holder.itemView.setOnClickListener(onMoreClickListener);
        }
    }
}
