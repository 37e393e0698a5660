/*
 * Ties a request manager to a framework fragment's lifecycle: the fragment holds the manager and
 * forwards its own onStart, onStop and onDestroy to a FragmentLifecycle that others obtain through
 * getLifecycle. Each callback runs the superclass first, then notifies the lifecycle.
 */
package unnamed;

import android.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The request-manager fragment RequestManagerRetriever adds to a plain (non-AndroidX) activity; its lifecycle drives the RequestManager. */
public class LegacyRequestManagerFragment extends Fragment {
    /**
     * Created with the fragment, so getLifecycle never returns null.
     */
    private final FragmentLifecycle lifecycle = new FragmentLifecycle();
    private final EventMarker requestManagerTreeNode = new EventMarker() {
    };
    @Nullable
    private RequestManager requestManager;
    @Nullable
    private Fragment parentFragmentHint;

    void setParentFragmentHint(@Nullable Fragment parentFragmentHint) {
        this.parentFragmentHint = parentFragmentHint;
    }

    public void setRequestManager(@Nullable RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Nullable
    public RequestManager getRequestManager() {
        return requestManager;
    }

    @NonNull
    public EventMarker getRequestManagerTreeNode() {
        return requestManagerTreeNode;
    }

    @NonNull
    FragmentLifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycle.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the parent hint when the fragment leaves its activity, so the old parent fragment
        // is no longer referenced.
        parentFragmentHint = null;
    }
}
