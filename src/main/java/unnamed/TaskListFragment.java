/*
 * Shows TrackedEvent items from RecentItemsProvider in a RecyclerView, with a swipe-to-refresh
 * wrapper and an empty-state text and image. Every view comes from the binding created in
 * onCreateView, so the view getters work only after that call. Reloads go through scheduleReload,
 * which is reached from reloadIfActive, onResume and the repository callbacks. scheduleReload
 * posts loadTasks to the main thread, where it fills the adapter, toggles the empty views, resets
 * ElapsedTimeTracker and sends a usage report. When the tutorial is unfinished and the list is
 * empty, loadTasks also launches a coroutine that waits and then rechecks the list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callevex.resea.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public final class TaskListFragment extends PackageWatchActivity implements DialogCallbacks, ItemCallback<TrackedEvent> {

    /**
     * Set in onCreateView and read by every view getter through getBinding; it is null before
     * then.
     */
    private FragmentMoreTaskBinding binding;
    private final ValueSupplier recyclerView;
    private final ValueSupplier emptyView;
    private final ValueSupplier emptyContainer;
    private final ValueSupplier swipeRefresh;
    /**
     * True while the delayed-recheck coroutine started by loadTasks is running; loadTasks launches
     * no new one while it is set.
     */
    private boolean loading;
    private final TaskListAdapter adapter;
    /**
     * Installed on ElapsedTimeTracker in onCreateView and removed in onDestroy; onPackageChanged
     * also fires it directly.
     */
    private final ElapsedTimeTracker.TickListener updateListener;

    /**
     * Only wraps the four view getters with ConfigFactory.create here; each getter reads the
     * binding when invoked, which can succeed only after onCreateView.
     */
    public TaskListFragment() {
        final class RecyclerViewGetter extends LambdaBase<RecyclerView> implements ResultSupplier<RecyclerView> {
            RecyclerViewGetter() {
                super(0);
            }

            @Override
            public final RecyclerView invoke() {
                FragmentMoreTaskBinding localBinding = TaskListFragment.getBinding(TaskListFragment.this);
                // If onCreateView has not yet assigned binding, throwUninitialized is called;
                // should it return, the field read that follows throws NullPointerException. The
                // other three getters do the same.
                if (localBinding == null) {
                    Intrinsics.throwUninitialized(StringDecoder2.decode(""));
                    localBinding = null;
                }
                RecyclerView recycler = localBinding.recyclerView;
                Intrinsics.checkExpressionNotNull(recycler, StringDecoder2.decode(""));
                return recycler;
            }
        }

        this.recyclerView = ConfigFactory.create(new RecyclerViewGetter());
        final class EmptyTextGetter extends LambdaBase<TextView> implements ResultSupplier<TextView> {
            EmptyTextGetter() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                FragmentMoreTaskBinding localBinding = TaskListFragment.getBinding(TaskListFragment.this);
                if (localBinding == null) {
                    Intrinsics.throwUninitialized(StringDecoder2.decode(""));
                    localBinding = null;
                }
                TextView emptyText = localBinding.emptyText;
                Intrinsics.checkExpressionNotNull(emptyText, StringDecoder2.decode(""));
                return emptyText;
            }
        }

        this.emptyView = ConfigFactory.create(new EmptyTextGetter());
        final class EmptyImageGetter extends LambdaBase<ImageView> implements ResultSupplier<ImageView> {
            EmptyImageGetter() {
                super(0);
            }

            @Override
            public final ImageView invoke() {
                FragmentMoreTaskBinding localBinding = TaskListFragment.getBinding(TaskListFragment.this);
                if (localBinding == null) {
                    Intrinsics.throwUninitialized(StringDecoder2.decode(""));
                    localBinding = null;
                }
                return localBinding.emptyImg;
            }
        }

        this.emptyContainer = ConfigFactory.create(new EmptyImageGetter());
        final class SwipeRefreshGetter extends LambdaBase<SwipeRefreshLayout> implements ResultSupplier<SwipeRefreshLayout> {
            SwipeRefreshGetter() {
                super(0);
            }

            @Override
            public final SwipeRefreshLayout invoke() {
                FragmentMoreTaskBinding localBinding = TaskListFragment.getBinding(TaskListFragment.this);
                if (localBinding == null) {
                    Intrinsics.throwUninitialized(StringDecoder2.decode(""));
                    localBinding = null;
                }
                SwipeRefreshLayout refreshWarp = localBinding.refreshWarp;
                Intrinsics.checkExpressionNotNull(refreshWarp, StringDecoder2.decode(""));
                return refreshWarp;
            }
        }

        this.swipeRefresh = ConfigFactory.create(new SwipeRefreshGetter());
        TaskListAdapter adapter = new TaskListAdapter();
        TaskListFragment fragment = this;
        adapter.setOnMoreClickListener(view -> TaskListFragment.onMoreClicked(fragment, view));
        this.adapter = adapter;
        this.updateListener = new ElapsedTimeTracker.TickListener() {
            @Override
            public void onTick() {
                TaskListFragment.onReloadRequested(TaskListFragment.this);
            }
        };
    }

    /**
     * Acts only when the host is MainActivity: it sets IntListStore's flag first and then switches
     * to the home tab, and any other host is left untouched. requireActivity throws
     * IllegalStateException if the fragment has no activity.
     */
    private static final void onMoreClicked(TaskListFragment fragment, View view) {
        Intrinsics.checkParameterNotNull(fragment, StringDecoder2.decode(""));
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkExpressionNotNull(activity, StringDecoder2.decode(""));
        if (activity instanceof MainActivity) {
            IntListStore.instance.setFlag(true);
            ((MainActivity) activity).goHomeTab();
        }
    }

    private final RecyclerView getRecyclerView() {
        return (RecyclerView) this.recyclerView.getValue();
    }

    private final TextView getEmptyView() {
        return (TextView) this.emptyView.getValue();
    }

    /**
     * Returns the empty-state ImageView as a View after the not-null check that its getter skips.
     */
    private final View getEmptyContainer() {
        Object value = this.emptyContainer.getValue();
        Intrinsics.checkExpressionNotNull(value, StringDecoder2.decode(""));
        return (View) value;
    }

    private final SwipeRefreshLayout getSwipeRefresh() {
        return (SwipeRefreshLayout) this.swipeRefresh.getValue();
    }

    /**
     * Posts loadTasks through ThreadDispatcher.postToMain instead of running it inline, since
     * loadTasks updates the adapter and views, which Android requires on the main thread.
     */
    private final void scheduleReload() {
        TaskListFragment fragment = this;
        ThreadDispatcher.postToMain(() -> TaskListFragment.loadTasks(fragment));
    }

    /**
     * Schedules a reload only if the fragment is not detached, has an activity that is not
     * finishing, and is visible; for example, a tick that arrives while the activity finishes logs
     * nothing and schedules nothing.
     */
    private final void reloadIfActive() {
        if (!isDetached()) {
            Activity activity = this.getActivity();
            if ((activity != null && !activity.isFinishing() ? 1 : 0) != 0 && this.isVisible()) {
                AppLog2.debug(StringDecoder2.decode(""), StringDecoder2.decode(""));
                this.scheduleReload();
            }
        }
    }

    @Override
    protected void onPackageChanged() {
        this.updateListener.onTick();
    }

    /**
     * Sets the empty-state message to one of two string resources chosen by showReward; with no
     * context, the text is left unchanged.
     */
    @Override
    public void onStateChanged(boolean showReward) {
        Context context = this.getContext();
        if (context != null) {
            this.getEmptyView().setText(context.getString(showReward
                    ? com.funny.play.cash.rewards.R.string.no_data_
                    : com.funny.play.cash.rewards.R.string.no_data));
        }

    }

    /**
     * Forwards the items to ItemCallback.INSTANCE, then posts a spinner stop onto the
     * SwipeRefreshLayout and schedules a reload. Any Throwable from posting or scheduling is
     * caught and dropped, so that part never throws out of the callback.
     */
    @Override
    public void onTasksLoaded(List<TrackedEvent> items) {
        Intrinsics.checkParameterNotNull(items, StringDecoder2.decode(""));
        ItemCallback.INSTANCE.dispatchLoaded(this, items);

        try {
            TaskListFragment fragment = this;
            this.getSwipeRefresh().post(() -> TaskListFragment.stopRefreshingOnLoad(fragment));
            this.scheduleReload();
        } catch (Throwable e) {
        }

    }

    /**
     * Follows the same sequence as onTasksLoaded, but uses dispatchFailed, and it drops Throwables
     * in the same way.
     */
    @Override
    public void onLoadFailed() {
        ItemCallback.INSTANCE.dispatchFailed(this);

        try {
            TaskListFragment fragment = this;
            this.getSwipeRefresh().post(() -> TaskListFragment.stopRefreshingOnFailure(fragment));
            this.scheduleReload();
        } catch (Throwable e) {
        }

    }

    private static final void stopRefreshingOnLoad(TaskListFragment fragment) {
        Intrinsics.checkParameterNotNull(fragment, StringDecoder2.decode(""));
        fragment.getSwipeRefresh().setRefreshing(false);
    }

    private static final void stopRefreshingOnFailure(TaskListFragment fragment) {
        Intrinsics.checkParameterNotNull(fragment, StringDecoder2.decode(""));
        fragment.getSwipeRefresh().setRefreshing(false);
    }

    /**
     * Registers this fragment with ElapsedTimeTracker, AppConfig and TaskListRepository, and gives
     * PagerConfig weak references, so PagerConfig alone does not keep the adapter or RecyclerView
     * reachable.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterNotNull(inflater, StringDecoder2.decode(""));
        FragmentMoreTaskBinding localBinding = FragmentMoreTaskBinding.inflate(inflater, container, false);
        Intrinsics.checkExpressionNotNull(localBinding, StringDecoder2.decode(""));
        // Must be assigned before the getter calls below, since every getter reads binding.
        this.binding = localBinding;
        if (localBinding == null) {
            Intrinsics.throwUninitialized(StringDecoder2.decode(""));
            localBinding = null;
        }

        View view = localBinding.getRoot();
        Intrinsics.checkExpressionNotNull(view, StringDecoder2.decode(""));
        this.getRecyclerView().setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.getRecyclerView().setAdapter(this.adapter);
        ElapsedTimeTracker.INSTANCE.setListener(this.updateListener);
        UsageReporter reporter = UsageReporter.INSTANCE;
        AppConfig.instance.register(this);
        TaskListRepository.INSTANCE.setCallback(this);
        PagerConfig.Accessor facade = PagerConfig.facade;
        facade.setListenerView(new WeakReference<>(this.adapter));
        facade.setRecyclerView(new WeakReference<>(this.getRecyclerView()));
        this.getSwipeRefresh().setColorSchemeColors(view.getResources().getColor(com.funny.play.cash.rewards.R.color.colorPrimary));
        TaskListFragment fragment = this;
        this.getSwipeRefresh().setOnRefreshListener(() -> TaskListFragment.onSwipeRefresh(fragment));
        return view;
    }

    /**
     * Defers the decision by 1000 ms using the SwipeRefreshLayout's postDelayed, then runs
     * updateRefreshState.
     */
    private static final void onSwipeRefresh(TaskListFragment fragment) {
        Intrinsics.checkParameterNotNull(fragment, StringDecoder2.decode(""));
        fragment.getSwipeRefresh().postDelayed(() -> TaskListFragment.updateRefreshState(fragment), 1000L);
    }

    /**
     * With an empty adapter, submits a repository report and keeps the spinner on; onTasksLoaded
     * or onLoadFailed later post its stop. With items, the spinner stops at once. In both cases
     * reloadIfActive runs afterwards.
     */
    private static final void updateRefreshState(TaskListFragment fragment) {
        Intrinsics.checkParameterNotNull(fragment, StringDecoder2.decode(""));
        if (fragment.adapter.getItems().isEmpty()) {
            TaskListRepository.INSTANCE.submitReport();
            fragment.getSwipeRefresh().setRefreshing(true);
        } else {
            fragment.getSwipeRefresh().setRefreshing(false);
        }
        fragment.reloadIfActive();
    }

    /**
     * Runs on the main thread via scheduleReload: loads items, shows them, toggles the empty
     * views, resets ElapsedTimeTracker and sends the items to UsageReporter.
     */
    private static final void loadTasks(TaskListFragment fragment) {
        Intrinsics.checkParameterNotNull(fragment, StringDecoder2.decode(""));
        List<TrackedEvent> items = RecentItemsProvider.INSTANCE.loadItems();
        fragment.adapter.setItems(items);
        // Starts the delayed recheck only when the tutorial is unfinished, the list is empty and
        // no recheck is running; for example, a second empty load during the 5-second wait
        // launches nothing because loading is true.
        if (!PlaybackPrefs.instance.isTutorialDone() && items.isEmpty() && !fragment.loading) {
            // Marks the fragment as loading, waits, and if the list is still empty
            // runs a step on the main dispatcher before clearing the flag.
            @CoroutineDebugInfo(c = "com.callevex.resea.more.MoreTaskFragment$reLoadData$1$1", f = "MoreTaskFragment.kt", l = {140, 143}, m = "invokeSuspend")
            final class ReloadCoroutine extends SuspendLambdaBase implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
                // Holds the resume state: 0 before starting, 1 after the delay, 2 after the
                // main-dispatcher step; any other value throws.
                int label;

                ReloadCoroutine(Continuation<? super ReloadCoroutine> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Continuation<Sentinel> create(Object value, Continuation<?> continuation) {
                    return (Continuation<Sentinel>) (Continuation) new ReloadCoroutine((Continuation) continuation);
                }

                @Override
                public final Object invoke(ContextProvider scope, Continuation<? super Sentinel> continuation) {
                    return ((ReloadCoroutine) (Object) create(scope, continuation)).invokeSuspend(Sentinel.instance);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    Object suspended = CoroutineHelpersKt.getSentinel();
                    int state = label;
                    // On the first call label is 0, so it sets loading, sets label to 1 and
                    // suspends in delay. Resumed with 1, it rechecks the list, and if the list is
                    // still empty it sets label to 2 and suspends in withContext. Resumed with 2,
                    // it clears loading. A call that does not suspend falls through to the same
                    // clearing at the end.
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                throw new IllegalStateException(StringDecoder2.decode(""));
                            }
                            ResultKt2.throwOnFailure(result);
                            TaskListFragment.setLoading(fragment, false);
                            return Sentinel.instance;
                        }
                        ResultKt2.throwOnFailure(result);
                    } else {
                        ResultKt2.throwOnFailure(result);
                        TaskListFragment.setLoading(fragment, true);
                        label = 1;
                        if (Delays.delay(5000L, this) == suspended) {
                            return suspended;
                        }
                    }
                    if (RecentItemsProvider.INSTANCE.loadItems().isEmpty()) {
                        kotlinx.coroutines.v1uBHa_y dispatcher = AppDispatchers.getMainDispatcher();
                        ReloadCoroutineAction action = new ReloadCoroutineAction(null);
                        label = 2;
                        if (CoroutineBuildersKt.withContext(dispatcher, action, this) == suspended) {
                            return suspended;
                        }
                    }
                    TaskListFragment.setLoading(fragment, false);
                    return Sentinel.instance;
                }
            }
            // Launched on AppCoroutineScope.instance, which this fragment neither owns nor
            // cancels.
            CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, null, null,
            new ReloadCoroutine(null), 3, null);
        }

        // The text is VISIBLE (0) only when the list is empty and GONE (8) otherwise; the image
        // then copies the text's visibility, so the two always match.
        fragment.getEmptyView().setVisibility(!items.isEmpty() ? 8 : 0);
        fragment.getEmptyContainer().setVisibility(fragment.getEmptyView().getVisibility());
        // Resets ElapsedTimeTracker after each load; its listener, updateListener, is what leads
        // back to reloadIfActive.
        ElapsedTimeTracker.INSTANCE.resetTimer();
        UsageReporter.INSTANCE.sendUsageReport(items);
    }

    /**
     * Undoes the ElapsedTimeTracker listener and the AppConfig registration made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ElapsedTimeTracker.INSTANCE.setListener(null);
        AppConfig.instance.unregister(this);
    }

    /**
     * Entry point for updateListener's onTick; it goes through the same activity and visibility
     * checks as the other reload paths.
     */
    public static final void onReloadRequested(TaskListFragment fragment) {
        fragment.reloadIfActive();
    }

    /**
     * Each resume submits a repository report, schedules a reload without the reloadIfActive
     * checks, and sends an Analytics request with type 1 and a state of 2 when the adapter is
     * empty or 1 otherwise.
     */
    @Override
    public void onResume() {
        super.onResume();
        TaskListRepository.INSTANCE.submitReport();
        this.scheduleReload();
        Analytics.createRequest(StringDecoder2.decode(""))
                .setState(this.adapter.getItemCount() == 0 ? 2 : 1).setType(1).send();
    }

    /**
     * Called by the recheck coroutine, which sets loading to true at its start and back to false
     * when it ends.
     */
    public static final void setLoading(TaskListFragment fragment, boolean value) {
        fragment.loading = value;
    }

    /**
     * Returns null before onCreateView; the view getters depend on it.
     */
    public static final FragmentMoreTaskBinding getBinding(TaskListFragment fragment) {
        return fragment.binding;
    }
}
