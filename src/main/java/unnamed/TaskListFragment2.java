/*
 * Shows a pull-to-refresh list of usage sessions in a RecyclerView whose views come from a binding
 * inflated in onCreateView. The recycler and refresh layout are fetched through suppliers that
 * read that binding, so neither may be touched before onCreateView runs. onResume, being shown,
 * state changes, observer updates and a finished pull-to-refresh all lead to scheduleReload, which
 * posts loadItems to the main thread; every trigger except onResume first checks that the activity
 * is alive and the fragment visible. When scrolling settles, a static flag records whether a
 * header row is the first visible row, and the Companion exposes it. The fragment registers with
 * AppConfig and RangeSampler in onCreateView and unregisters from both in onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callevex.resea.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class TaskListFragment2 extends PackageWatchActivity implements DialogCallbacks, ObserverRegistry.Observer2 {
    /**
     * Shared by all instances; it starts true and only updateTopVisibility rewrites it, after a
     * scroll comes to rest.
     */
    private static boolean topVisible = true;

    public static final Companion Companion = new Companion(null);
    private final ActionCallbacks adapter;
    private final ValueSupplier recyclerView;
    private final ValueSupplier refreshLayout;
    /**
     * Latest list from RangeSampler; loadItems replaces it and hands it to the adapter.
     */
    private List<UsageSession> items;
    /**
     * Assigned in onCreateView; both view suppliers read it and throw while it is still unset.
     */
    private FragmentUserTaskBinding binding;

    public final static class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        public final boolean isTopVisible() {
            return TaskListFragment2.getTopVisible();
        }
    }

    /**
     * Only suppliers are built here, because the binding does not exist yet; item clicks from the
     * adapter go to onItemsClicked.
     */
    public TaskListFragment2() {
        ValueSupplier valueSupplierCreate = ConfigFactory.create(new RecyclerViewSupplier());
        this.recyclerView = valueSupplierCreate;
        ValueSupplier valueSupplierCreate2 = ConfigFactory.create(new RefreshLayoutSupplier());
        this.refreshLayout = valueSupplierCreate2;
        ActionCallbacks listAdapter = new ActionCallbacks();
        listAdapter.setOnItemClickListener(view -> onItemsClicked(this, view));
        this.adapter = listAdapter;
        this.items = new ArrayList();
    }

    private final SwipeRefreshLayout getRefreshLayout() {
        return (SwipeRefreshLayout) this.refreshLayout.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        PlaybackPrefs playbackPrefs = PlaybackPrefs.instance;
        // Items are synced only once onboarding is done, but the reload below is scheduled either
        // way.
        if (playbackPrefs.isOnboarded()) {
            SyncedItemRepository.INSTANCE.syncItems();
        }
        scheduleReload();
        boolean premiumReady = playbackPrefs.isPremiumReady();
        // State is 1 while premium is not ready and 2 once it is; the count is the size of the
        // list held now, which the reload just posted has not yet replaced.
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).setState(!premiumReady ? 1 : 2).setCount(this.items.size()).send();
        UsageSyncManager.INSTANCE.scheduleSync(this.items);
        GuideToAppHelper guideToAppHelper = GuideToAppHelper.INSTANCE;
        CharSequence pendingAction = guideToAppHelper.getPendingAction();
        // The guide dialog appears when no pending action exists, when it is empty, or when it
        // matches none of the three decoded values; it is skipped only on a match.
        if (pendingAction == null || pendingAction.length() <= 0 || !Intrinsics.areEqual(guideToAppHelper.getPendingAction(), StringDecoder2.decode("")) && !Intrinsics.areEqual(guideToAppHelper.getPendingAction(), StringDecoder2.decode("")) && !Intrinsics.areEqual(guideToAppHelper.getPendingAction(), StringDecoder2.decode(""))) {
            guideToAppHelper.showGuideDialog(getActivity());
        }
    }

    @Override
    protected void onFragmentShown() {
        refreshIfVisible();
    }

    @Override
    public void onStateChanged(boolean status) {
        refreshIfVisible();
    }

    @Override
    public void onUpdate() {
        // Runs the observer's default handling before deciding whether to reload.
        ObserverRegistry.Observer2.Defaults.apply(this);
        refreshIfVisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder2.decode(""));
        // Inflated without attaching to the container, because the returned root is attached by
        // the fragment framework.
        FragmentUserTaskBinding fragmentUserTaskBindingInflate = FragmentUserTaskBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(fragmentUserTaskBindingInflate, StringDecoder2.decode(""));
        this.binding = fragmentUserTaskBindingInflate;
        if (fragmentUserTaskBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            fragmentUserTaskBindingInflate = null;
        }
        View root = fragmentUserTaskBindingInflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder2.decode(""));
        // The binding is assigned by now, so the supplier-backed recycler can be resolved from
        // here on.
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, StringDecoder2.decode(""));
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the header flag updates only when
                // a scroll or fling has stopped.
                if (newState == 0) {
                    TaskListFragment2.onScrolled(TaskListFragment2.this);
                }
            }
        });
        getRecyclerView().setAdapter(this.adapter);
        getRefreshLayout().setColorSchemeColors(root.getResources().getColor(com.funny.play.cash.rewards.R.color.colorPrimary));
        // Pull-to-refresh does not reload right away; onRefresh waits one second first.
        getRefreshLayout().setOnRefreshListener(() -> onRefresh(this));
        AppConfig.INSTANCE.addListener(this);
        RecyclerView.ItemAnimator itemAnimator = getRecyclerView().getItemAnimator();
        // A missing animator throws, and the cast requires a SimpleItemAnimator; turning off
        // change animations rebinds changed rows in place without a cross-fade.
        if (itemAnimator == null) {
            throw new NullPointerException(StringDecoder2.decode(""));
        }
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        // Both this registration and AppConfig's are undone in onDestroy.
        RangeSampler.instance.addStoreListener(this);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RangeSampler.instance.removeStoreListener(this);
        AppConfig.INSTANCE.removeListener(this);
    }

    /**
     * All reload paths end here; the load runs as a posted task on the main thread, not inside the
     * caller.
     */
    private final void scheduleReload() {
        ThreadDispatcher.postToMain(() -> loadItems(this));
    }

    private final RecyclerView getRecyclerView() {
        return (RecyclerView) this.recyclerView.getValue();
    }

    /**
     * Static accessor through which the inner suppliers read the binding.
     */
    public static final FragmentUserTaskBinding getBinding(TaskListFragment2 taskListFragment2) {
        return taskListFragment2.binding;
    }

    public static final boolean getTopVisible() {
        return topVisible;
    }

    /**
     * Acts only when the host activity is MainActivity: it sets the IntListStore flag and switches
     * to the home tab; any other host ignores the click.
     */
    private static final void onItemsClicked(TaskListFragment2 taskListFragment2, View view) {
        Intrinsics.checkNotNullParameter(taskListFragment2, StringDecoder2.decode(""));
        FragmentActivity fragmentActivityRequireActivity = taskListFragment2.requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, StringDecoder2.decode(""));
        if (fragmentActivityRequireActivity instanceof MainActivity) {
            IntListStore.INSTANCE.setFlag(true);
            ((MainActivity) fragmentActivityRequireActivity).goHomeTab();
        }
    }

    private static final void loadItems(TaskListFragment2 taskListFragment2) {
        Intrinsics.checkNotNullParameter(taskListFragment2, StringDecoder2.decode(""));
        // Scrolls back to the top before swapping data, but only when the list is non-empty and
        // its first row is not a header; an empty list or a leading header row skips the scroll.
        if (taskListFragment2.adapter.getItemCount() > 0 && taskListFragment2.adapter.getItemViewType(0) != ActionCallbacks.Status.HEADER.ordinal()) {
            taskListFragment2.getRecyclerView().smoothScrollToPosition(0);
        }
        taskListFragment2.items = RangeSampler.instance.loadUsageItems();
        taskListFragment2.adapter.setItems(taskListFragment2.items);
    }

    private static final void onRefresh(TaskListFragment2 taskListFragment2) {
        Intrinsics.checkNotNullParameter(taskListFragment2, StringDecoder2.decode(""));
        // Keeps the spinner up for 1000 ms, then onRefreshDone reloads and hides it.
        taskListFragment2.getRefreshLayout().postDelayed(() -> onRefreshDone(taskListFragment2), 1000L);
    }

    private static final void onRefreshDone(TaskListFragment2 taskListFragment2) {
        Intrinsics.checkNotNullParameter(taskListFragment2, StringDecoder2.decode(""));
        // The spinner is cleared even when the visibility check fails and no reload is scheduled.
        taskListFragment2.refreshIfVisible();
        taskListFragment2.getRefreshLayout().setRefreshing(false);
    }

    private final void refreshIfVisible() {
        Activity activity = getActivity();
        // Requires an attached activity that is not finishing and a visible fragment; otherwise
        // the trigger is dropped.
        if (((activity == null || activity.isFinishing()) ? false : true) && isVisible()) {
            AppLog2.debug(StringDecoder2.decode(""), StringDecoder2.decode(""));
            scheduleReload();
        }
    }

    private final void updateTopVisibility() {
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (layoutManager == null) {
            throw new NullPointerException(StringDecoder2.decode(""));
        }
        // The cast relies on the LinearLayoutManager installed in onCreateView.
        int iFindFirstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        // True when the first visible row has the header view type, false for any other row.
        topVisible = this.adapter.getItemViewType(iFindFirstVisibleItemPosition) == ActionCallbacks.Status.HEADER.ordinal();
    }

    public static final void onScrolled(TaskListFragment2 taskListFragment2) {
        taskListFragment2.updateTopVisibility();
    }

    /**
     * Resolves the recycler from the binding each time the wrapping supplier asks for its value,
     * throwing if onCreateView has not assigned the binding.
     */
    final class RecyclerViewSupplier extends LambdaBase<RecyclerView> implements ResultSupplier<RecyclerView> {
        RecyclerViewSupplier() {
            super(0);
        }

        @Override
        public final RecyclerView invoke() {
            FragmentUserTaskBinding fragmentUserTaskBinding = TaskListFragment2.getBinding(TaskListFragment2.this);
            if (fragmentUserTaskBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                fragmentUserTaskBinding = null;
            }
            RecyclerView recyclerView = fragmentUserTaskBinding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, StringDecoder2.decode(""));
            return recyclerView;
        }
    }

    /**
     * Same as the recycler supplier, but returns the refreshWrap layout from the binding.
     */
    final class RefreshLayoutSupplier extends LambdaBase<SwipeRefreshLayout> implements ResultSupplier<SwipeRefreshLayout> {
        RefreshLayoutSupplier() {
            super(0);
        }

        @Override
        public final SwipeRefreshLayout invoke() {
            FragmentUserTaskBinding fragmentUserTaskBinding = TaskListFragment2.getBinding(TaskListFragment2.this);
            if (fragmentUserTaskBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                fragmentUserTaskBinding = null;
            }
            SwipeRefreshLayout swipeRefreshLayout = fragmentUserTaskBinding.refreshWrap;
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, StringDecoder2.decode(""));
            return swipeRefreshLayout;
        }
    }
}
