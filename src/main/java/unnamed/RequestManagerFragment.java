/*
 * A fragment that carries a FragmentLifecycle and an optional RequestManager, and joins a
 * parent/child tree of these fragments. On attach, or when given a parent hint that already has an
 * activity, it looks up the activity-level fragment and adds itself to that fragment's child set.
 * It leaves that set on detach and on destroy. Start, stop and destroy events are forwarded to the
 * lifecycle.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;
import java.util.Set;

public class RequestManagerFragment extends Fragment {
    private static final String LOG_TAG = StringDecoder2.decode("");
    private final FragmentLifecycle lifecycle;
    private final EventMarker requestManagerTreeNode = new FragmentRequestManagerTreeNode();
    /**
     * Fragments that registered under this one. Being a set, registering the same child twice has
     * no extra effect.
     */
    private final Set<RequestManagerFragment> childRequestManagerFragments = new HashSet<>();

    @Nullable
    private RequestManager requestManager;
    @Nullable
    private RequestManagerFragment parentRequestManagerFragment;
    /**
     * Used in place of getParentFragment while the real parent is not yet known, and cleared in
     * onDetach.
     */
    @Nullable
    private Fragment parentFragmentHint;

    public RequestManagerFragment() {
        this(new FragmentLifecycle());
    }

    @SuppressLint("ValidFragment")
    @VisibleForTesting
    public RequestManagerFragment(@NonNull FragmentLifecycle fragmentLifecycle) {
        this.lifecycle = fragmentLifecycle;
    }

    @Nullable
    private Fragment getParentFragmentUsingHint() {
        Fragment fragment = this.getParentFragment();
        // The actual parent fragment wins; the hint is only a fallback.
        return fragment != null ? fragment : this.parentFragmentHint;
    }

    private void removeChildRequestManagerFragment(RequestManagerFragment child) {
        this.childRequestManagerFragments.remove(child);
    }

    private void addChildRequestManagerFragment(RequestManagerFragment child) {
        this.childRequestManagerFragments.add(child);
    }

    private void unregisterFromParentFragment() {
        if (this.parentRequestManagerFragment != null) {
            this.parentRequestManagerFragment.removeChildRequestManagerFragment(this);
            this.parentRequestManagerFragment = null;
        }

    }

    private void registerWithActivity(@NonNull FragmentActivity activity) {
        // Unregistering first ensures that this fragment is never listed in two parents' child
        // sets at once.
        this.unregisterFromParentFragment();
        this.parentRequestManagerFragment = ImageLoaderHost.get(activity).getRequestManagerRetriever().getSupportRequestManagerFragment(activity);
        // The activity-level fragment does not register with itself.
        if (!this.equals(this.parentRequestManagerFragment)) {
            this.parentRequestManagerFragment.addChildRequestManagerFragment(this);
        }

    }

    void setParentFragmentHint(@Nullable Fragment parentFragmentHint) {
        this.parentFragmentHint = parentFragmentHint;
        // Registration happens here only if the hint already has an activity; otherwise it waits
        // for onAttach.
        if (parentFragmentHint != null && parentFragmentHint.getActivity() != null) {
            this.registerWithActivity(parentFragmentHint.getActivity());
        }

    }

    public void setRequestManager(@Nullable RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @NonNull
    public EventMarker getRequestManagerTreeNode() {
        return this.requestManagerTreeNode;
    }

    @Nullable
    public RequestManager getRequestManager() {
        return this.requestManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // If the lookup throws IllegalStateException, the fragment stays unregistered. The
            // exception is logged only when WARN logging is enabled for the tag.
            this.registerWithActivity(this.getActivity());
        } catch (IllegalStateException e) {
            if (Log.isLoggable(LOG_TAG, Log.WARN)) {
                Log.w(LOG_TAG, StringDecoder2.decode(""), e);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The lifecycle is told about destruction before the fragment leaves its parent's child
        // set.
        this.lifecycle.onDestroy();
        this.unregisterFromParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the hint stops a detached fragment from still reporting, or holding on to, its
        // old parent.
        this.parentFragmentHint = null;
        this.unregisterFromParentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.lifecycle.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.lifecycle.onStop();
    }

    @Override
    public String toString() {
        // Includes the parent found through the hint, which may be null.
        return super.toString() + StringDecoder2.decode("") + getParentFragmentUsingHint() + StringDecoder2.decode("");
    }

    @NonNull
    FragmentLifecycle getRequestManagerLifecycle() {
        return this.lifecycle;
    }

    private class FragmentRequestManagerTreeNode implements EventMarker {
        FragmentRequestManagerTreeNode() {
        }

        @Override
        public String toString() {
            // Describes the node by its enclosing fragment, so the two can be matched in logs.
            return super.toString() + StringDecoder2.decode("") + RequestManagerFragment.this + StringDecoder2.decode("");
        }
    }
}
