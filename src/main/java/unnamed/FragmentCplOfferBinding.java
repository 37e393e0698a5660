/*
 * Binds a layout with a LinearLayoutCompat root to its RecyclerView and SwipeRefreshLayout
 * children. inflate builds the layout and then calls bind, which looks up rv_list before
 * srl_refresh and throws a NullPointerException ending with the resource name of the first one
 * that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

@SuppressWarnings("all")
public final class FragmentCplOfferBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SwipeRefreshLayout srlRefresh;

    private FragmentCplOfferBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView rvList,
            @NonNull SwipeRefreshLayout srlRefresh
    ) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.srlRefresh = srlRefresh;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCplOfferBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList != null) {
                id = R.id.srl_refresh;
                SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
                if (srlRefresh != null) {
                    // The cast runs only after both views are found, so a root of another type
                    // fails with ClassCastException at this point.
                    return new FragmentCplOfferBinding((LinearLayoutCompat) rootView, rvList, srlRefresh);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(Strings2.decode("").concat(missingId));
    }

    @NonNull
    public static FragmentCplOfferBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false makes inflate return the layout's own root instead
        // of parent, which is what bind needs; parent is still passed for layout parameters.
        View root = inflater.inflate(R.layout.fragment_cpl_offer, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
