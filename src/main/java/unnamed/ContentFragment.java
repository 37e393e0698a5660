/*
 * Keeps its list type and page position both in fields and in the arguments bundle. It observes
 * the shared model's LiveData for its type through the view's lifecycle, so updates stop when the
 * view is destroyed. A pull to refresh asks the model to rebuild, then ends the spinner.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

// A page of the redeem screen's pager (TabPagerAdapter): one list of cash-out rules of the shared
// ItemsViewModel (listType 1: the main rules, 2: the sub rules), pull to refresh.
public class ContentFragment extends ResumedFragment {
    private static final String ARG_LIST_TYPE = "list_type";
    private static final String ARG_POSITION = "position";
    private int listType;
    private int position;
    protected RdmContentListBinding binding;
    protected final RewardListAdapter adapter = new RewardListAdapter();

    public ContentFragment() {
    }

    /**
     * Putting the values in the arguments lets the framework rebuild the page through the
     * no-argument constructor, after which setArguments restores the fields.
     */
    public ContentFragment(int listType, int position) {
        this.listType = listType;
        this.position = position;
        Bundle args = new Bundle();
        args.putInt(ARG_LIST_TYPE, listType);
        args.putInt(ARG_POSITION, position);
        setArguments(args);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // The current field values serve as defaults, so a bundle lacking a key leaves that
            // field unchanged.
            listType = args.getInt(ARG_LIST_TYPE, listType);
            position = args.getInt(ARG_POSITION, position);
        }
    }

    public final int getListType() {
        return listType;
    }

    protected final ItemsViewModel getSharedViewModel() {
        // The model is scoped to the activity, so every page of the pager gets the same
        // ItemsViewModel.
        return new ViewModelProvider(requireActivity()).get(ItemsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RdmContentListBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshWarp.setOnRefreshListener(this::refresh);
        observeItems();
        return binding.getRoot();
    }

    protected void observeItems() {
        ItemsViewModel model = getSharedViewModel();
        // Any list type other than 2 shows the main items.
        LiveData<List<PriceRule>> items = listType == 2 ? model.getSubItems() : model.getMainItems();
        items.observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                // Only the page at position 0 passes true as the second argument to setItems; null
                // lists are ignored.
                adapter.setItems(list, position == 0);
            }
        });
    }

    // Rebuilds the lists from the reward task manager's current rules.
    public void refresh() {
        if (!isAdded()) {
            return;
        }
        getSharedViewModel().onTasksChanged();
        if (binding != null) {
            binding.refreshWarp.setRefreshing(false);
        }
    }
}
