/*
 * Keeps a pair of price rule lists for a list screen, plus a loading flag, both exposed as
 * LiveData. After a 300 ms delay at construction, and again whenever the task manager reports
 * changed tasks, a coroutine splits the manager's current items into regular and special groups by
 * mode, passes each special item to the manager's updateItem, and hands both lists to
 * SaveItemsCoroutine, which publishes them. The listener registered in the constructor is removed
 * in onCleared, so the manager holds no reference after the view model is cleared.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RdmListViewModel extends AndroidViewModel
{
    /**
     * Written only through getMutableItems by SaveItemsCoroutine; the first list holds regular
     * items, the second special items ordered by pad.
     */
    private final MutableLiveData<Pair<List<PriceRule>, List<PriceRule>>> mutableItems = new MutableLiveData<>();
    private final LiveData<Pair<List<PriceRule>, List<PriceRule>>> items = mutableItems;
    /**
     * Also set only by SaveItemsCoroutine, true when the special item count differs from the
     * stored counter.
     */
    private final MutableLiveData<Boolean> mutableLoading = new MutableLiveData<>();
    private final LiveData<Boolean> loading = mutableLoading;
    /**
     * Registered with RewardTaskManager for as long as this view model lives; a task change
     * reloads the lists, while an account change only calls the default start hook.
     */
    private final LifecycleCallbacks refreshListener = new LifecycleCallbacks()
    {
        @Override
        public void onTasksChanged()
        {
            LifecycleCallbacks.DefaultImpls.stopDefault(this);
            RdmListViewModel.refreshItems(RdmListViewModel.this);
        }

        @Override
        public void onAccountChanged()
        {
            LifecycleCallbacks.DefaultImpls.startDefault(this);
        }
    };

    public RdmListViewModel(Application application)
    {
        super(application);
        // Fails fast on a null application before the listener is registered.
        Preconditions2.checkNotNullParameter(application, Strings2.decode(""));
        RewardTaskManager.INSTANCE.addUiListener(this.refreshListener);

        // Waits 300 ms, then splits and sorts the current items.
        @DebugInfo(c = "com.callevex.resea.rdm.vm.RdmListViewModel$1", f = "RdmListViewModel.kt", l = {49, 50}, m = "invokeSuspend")
        final class LoadCoroutine extends SuspendBlock implements TwoArgFunction<TaskScope, Resumable<? super UnitResult>, Object>
        {
            // Resume point: 0 before the delay, 1 after the delay, 2 after filterAndSort; any
            // other value is illegal.
            int label;

            LoadCoroutine(Resumable<? super LoadCoroutine> continuation)
            {
                super(2, (Resumable) continuation);
            }

            @Override
            public final Resumable<UnitResult> create(Object value, Resumable<?> continuation)
            {
                return (Resumable<UnitResult>) (Resumable) new LoadCoroutine((Resumable) continuation);
            }

            @Override
            public final Object invoke(TaskScope scope, Resumable<? super UnitResult> continuation)
            {
                return ((LoadCoroutine) (Object) create(scope, continuation)).invokeSuspend(UnitResult.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result)
            {
                // Each suspending call returns the sentinel when it suspends; the coroutine then
                // returns it too and is later re-entered, with label telling it where to continue.
                Object sentinel = Suspension.getSentinel();
                int state = label;
                if (state != 0)
                {
                    if (state != 1)
                    {
                        if (state != 2)
                        {
                            throw new IllegalStateException(Strings2.decode(""));
                        }
                        ResultChecks.throwOnFailure(result);
                        return UnitResult.INSTANCE;
                    }
                    ResultChecks.throwOnFailure(result);
                }
                else
                {
                    ResultChecks.throwOnFailure(result);
                    // Label is set before the call so that, on resumption, state 1 skips the delay
                    // and goes straight to sorting.
                    label = 1;
                    if (Delays.delay(300L, this) == sentinel)
                    {
                        return sentinel;
                    }
                }
                RdmListViewModel viewModel = RdmListViewModel.this;
                // Set to 2 first so a resumption after filterAndSort suspends just checks the
                // result and finishes.
                label = 2;
                if (RdmListViewModel.filterAndSort(viewModel, this) == sentinel)
                {
                    return sentinel;
                }
                return UnitResult.INSTANCE;
            }
        }
        // Runs in the view model scope, so the load is tied to the view model's lifetime.
        CoroutineLauncher.launchDefault(ViewModelKt.getViewModelScope(this),
                CoroutineContexts.getDefaultScope(),
                        null, new LoadCoroutine(null), 2, null);
    }

    private final Object splitAndSave(Resumable<? super UnitResult> completion)
    {
        // Both loops walk the same iterable, so each item lands in exactly one group: regular when
        // its mode matches none of the eight types, special otherwise.
        Iterable currentItems = RewardTaskManager.INSTANCE.getCurrentItems();

        // Items whose mode is none of the special card types.
        Collection regular = new ArrayList<>();
        for (Object element : currentItems)
        {
            PriceRule it = (PriceRule) element;
            ErrorCode.Accessor types = ErrorCode.ACCESSOR;
            boolean keep = !(Preconditions2.areEqual(it.getMode(), types.getThree())
                    || Preconditions2.areEqual(it.getMode(), types.getFour())
                    || Preconditions2.areEqual(it.getMode(), types.getFive())
                    || Preconditions2.areEqual(it.getMode(), types.getSix())
                    || Preconditions2.areEqual(it.getMode(), types.getEight())
                    || Preconditions2.areEqual(it.getMode(), types.getTen())
                    || Preconditions2.areEqual(it.getMode(), types.getTwelve())
                    || Preconditions2.areEqual(it.getMode(), types.getEleven()));
            if (keep)
            {
                regular.add(element);
            }
        }
        List regularList = CollectionsUtil.toList(regular);

        // Items whose mode is one of the special card types.
        Collection special = new ArrayList<>();
        for (Object element : currentItems)
        {
            PriceRule it = (PriceRule) element;
            ErrorCode.Accessor types = ErrorCode.ACCESSOR;
            boolean matches = Preconditions2.areEqual(it.getMode(), types.getThree())
                    || Preconditions2.areEqual(it.getMode(), types.getFour())
                    || Preconditions2.areEqual(it.getMode(), types.getFive())
                    || Preconditions2.areEqual(it.getMode(), types.getSix())
                    || Preconditions2.areEqual(it.getMode(), types.getEight())
                    || Preconditions2.areEqual(it.getMode(), types.getTen())
                    || Preconditions2.areEqual(it.getMode(), types.getTwelve())
                    || Preconditions2.areEqual(it.getMode(), types.getEleven());
            if (matches)
            {
                special.add(element);
            }
        }

        // Each special item, in kind order, is handed back to the manager through
        // updateItem$default; the kind-ordered list is also what SaveItemsCoroutine compares with
        // the stored counter.
        List sortedByKind = CollectionsUtil.toList(CollectionsUtil.sortedWith(special, new NameComparator<>()));
        for (PriceRule item : (List<PriceRule>) sortedByKind)
        {
            RewardTaskManager.updateItem$default(RewardTaskManager.INSTANCE, item, false, 2, null);
        }

        // Re-sorting by pad produces the list published as the pair's second element; the
        // kind-ordered list still goes along separately.
        List sortedByPad = CollectionsUtil.toList(CollectionsUtil.sortedWith(sortedByKind, new ScoreComparator<>()));
        // The publishing step runs on the IO dispatcher context; this method returns the sentinel
        // if that switch suspends, else unit once it completes.
        Object result = CoroutineLauncher.withContextSuspend(CoroutineContexts.getIoDispatcher(),
                new SaveItemsCoroutine(regularList, sortedByPad, this, sortedByKind, null), completion);
        if (result == Suspension.getSentinel())
        {
            return result;
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Static accessors let SaveItemsCoroutine and the local coroutines reach private members of
     * this class.
     */
    public static final MutableLiveData getMutableItems(RdmListViewModel viewModel)
    {
        return viewModel.mutableItems;
    }

    public static final void refreshItems(RdmListViewModel viewModel)
    {
        viewModel.reload();
    }

    public static final Object filterAndSort(RdmListViewModel viewModel, Resumable continuation)
    {
        return viewModel.splitAndSave(continuation);
    }

    /**
     * Launches a fresh coroutine each call, without the initial delay; overlapping calls each run
     * their own split and publish.
     */
    private final void reload()
    {
        @DebugInfo(c = "", f = "RdmListViewModel.kt", l = 59, m = "invokeSuspend")
        final class RefreshCoroutine extends SuspendBlock implements TwoArgFunction<TaskScope, Resumable<? super UnitResult>, Object>
        {
            /**
             * 0 before filterAndSort, 1 after it suspends; other values are illegal.
             */
            int label;

            RefreshCoroutine(Resumable<? super RefreshCoroutine> continuation)
            {
                super(2, (Resumable) continuation);
            }

            @Override
            public final Resumable<UnitResult> create(Object value, Resumable<?> continuation)
            {
                return (Resumable<UnitResult>) (Resumable) new RefreshCoroutine((Resumable) continuation);
            }

            @Override
            public final Object invoke(TaskScope scope, Resumable<? super UnitResult> continuation)
            {
                return ((RefreshCoroutine) (Object) create(scope, continuation)).invokeSuspend(UnitResult.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result)
            {
                Object sentinel = Suspension.getSentinel();
                int state = label;
                if (state != 0)
                {
                    if (state != 1)
                    {
                        throw new IllegalStateException(Strings2.decode(""));
                    }
                    ResultChecks.throwOnFailure(result);
                }
                else
                {
                    ResultChecks.throwOnFailure(result);
                    RdmListViewModel viewModel = RdmListViewModel.this;
                    // Set before the call so a resumed run at state 1 just checks the result and
                    // returns unit.
                    label = 1;
                    if (RdmListViewModel.filterAndSort(viewModel, this) == sentinel)
                    {
                        return sentinel;
                    }
                }
                return UnitResult.INSTANCE;
            }
        }
        CoroutineLauncher.launchDefault(ViewModelKt.getViewModelScope(this),
                CoroutineContexts.getDefaultScope(),
                        null, new RefreshCoroutine(null), 2, null);
    }

    public static final MutableLiveData getMutableLoading(RdmListViewModel viewModel)
    {
        return viewModel.mutableLoading;
    }

    public final LiveData<Pair<List<PriceRule>, List<PriceRule>>> getItems()
    {
        return this.items;
    }

    public final LiveData<Boolean> isLoading()
    {
        return this.loading;
    }

    @Override
    protected void onCleared()
    {
        // Removing the listener pairs with the registration in the constructor; without it the
        // task manager would keep calling into a cleared view model.
        super.onCleared();
        RewardTaskManager.INSTANCE.removeUiListener(this.refreshListener);
    }
}
