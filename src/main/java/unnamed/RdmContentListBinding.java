/*
 * View binding for the rdm content list layout: inflate builds the view tree and bind looks up
 * three required children (a guide view, a SwipeRefreshLayout and a RecyclerView), holding them in
 * final fields beside the ConstraintLayout root that getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class RdmContentListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View guideView;

    @NonNull
    public final SwipeRefreshLayout refreshWarp;

    @NonNull
    public final RecyclerView recyclerView;

    private RdmContentListBinding(@NonNull ConstraintLayout rootView, @NonNull View guideView, @NonNull SwipeRefreshLayout refreshWarp, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.guideView = guideView;
        this.refreshWarp = refreshWarp;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RdmContentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup attachToRoot,
                                                boolean isRoot) {
        // Inflated with attach set to false so the parent only supplies layout params; attaching
        // is left to the isRoot branch.
        View rootView = inflater.inflate(R.layout.fragment_rdm_content_list, attachToRoot, false);
        // When isRoot is true the parent passed in must not be null.
        if (isRoot) {
            attachToRoot.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static RdmContentListBinding bind(@NonNull View rootView) {
        // viewId keeps the id of the last lookup tried, so the thrown message names the first
        // child that is missing.
        int viewId;
        viewId = R.id.guide_view;
        View guideView = ViewBindings.findChildViewById(rootView, viewId);
        if (guideView != null) {
            viewId = R.id.refresh_warp;
            SwipeRefreshLayout refreshWarp = ViewBindings.findChildViewById(rootView, viewId);
            if (refreshWarp != null) {
                viewId = R.id.rv;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
                if (recyclerView != null) {
                    // The root is cast to ConstraintLayout, so bind must receive a view of that
                    // type.
                    return new RdmContentListBinding((ConstraintLayout) rootView, guideView, refreshWarp, recyclerView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException(StringDecoder2.decode("").concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
