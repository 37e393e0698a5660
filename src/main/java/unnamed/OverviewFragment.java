package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

// The redeem pager's overview page: the rules that are not yet playable, both groups in one list.
public final class OverviewFragment extends ContentFragment {

    public OverviewFragment() {
        super(0, 0);
    }

    @Override
    protected void observeItems() {
        LiveData<Pair2<List<PriceRule>, List<PriceRule>>> split = getSharedViewModel().getSplitItems();
        split.observe(getViewLifecycleOwner(), pair -> {
            if (pair != null) {
                adapter.setCombinedItems(pair.getFirst(), pair.getSecond(), true);
            }
        });
    }
}
