/*
 * Binds a list-row layout whose FrameLayout root holds two included sub-layouts, each wrapped in
 * its own binding. bind looks both children up by id under the given view, then either returns a
 * complete binding or throws naming the first id it could not find; getRoot returns that same
 * view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class ListItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DelayWaitingItemBinding itemDelayWaitingTime;

    @NonNull
    public final RewardItemBinding2 taskLy;

    private ListItemBinding(@NonNull FrameLayout frameLayout, @NonNull DelayWaitingItemBinding delayWaitingItemBinding, @NonNull RewardItemBinding2 rewardItemBinding) {
        this.rootView = frameLayout;
        this.itemDelayWaitingTime = delayWaitingItemBinding;
        this.taskLy = rewardItemBinding;
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View view) {
        // i holds the id reported on failure; it starts as the delay-waiting id and becomes the
        // taskLy id only once the first child was found, so the exception names whichever lookup
        // failed first.
        int i = R.id.item_delay_waiting_time;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.item_delay_waiting_time);
        if (findChildViewById != null) {
            DelayWaitingItemBinding bind = DelayWaitingItemBinding.bind(findChildViewById);
            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.taskLy);
            if (findChildViewById2 != null) {
                // The cast requires the layout root to be a FrameLayout; any other root type
                // throws ClassCastException here.
                return new ListItemBinding((FrameLayout) view, bind, RewardItemBinding2.bind(findChildViewById2));
            }
            i = R.id.taskLy;
        }
        throw new NullPointerException(StringDecoder2.decode("").concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
