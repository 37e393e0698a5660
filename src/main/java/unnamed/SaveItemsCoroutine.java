/*
 * Publishes the split lists from RdmListViewModel: it runs once, wraps the regular and pad-ordered
 * special lists in a Pair for the items LiveData, then sets the loading flag by comparing the
 * kind-ordered list's size with the counter kept in MmkvStore.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

@DebugInfo(
        c = "",
        f = "RdmListViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
final class SaveItemsCoroutine extends SuspendBlock implements TwoArgFunction<TaskScope, Resumable<? super UnitResult>, Object>
{
    // Only state 0 is valid, as the body has no suspension points.
    int label;
    final List<PriceRule> first;
    final List<PriceRule> second;
    final RdmListViewModel owner;
    final List<PriceRule> toSave;

    SaveItemsCoroutine(List<PriceRule> first, List<PriceRule> second, RdmListViewModel owner, List<PriceRule> toSave, Resumable<? super SaveItemsCoroutine> continuation)
    {
        super(2, (Resumable) continuation);
        this.first = first;
        this.second = second;
        this.owner = owner;
        this.toSave = toSave;
    }

    @Override
    public final Resumable<UnitResult> create(Object value, Resumable<?> continuation)
    {
        return (Resumable<UnitResult>) (Resumable) new SaveItemsCoroutine(first, second, owner, toSave, (Resumable) continuation);
    }

    @Override
    public final Object invoke(TaskScope scope, Resumable<? super UnitResult> continuation)
    {
        return ((SaveItemsCoroutine) (Object) create(scope, continuation)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        Suspension.getSentinel();
        if (label != 0) {
            throw new IllegalStateException(Strings2.decode(""));
        }
        ResultChecks.throwOnFailure(result);

        // setValue replaces the whole pair at once, so observers see both lists updated together.
        Pair pair = new Pair<>(first, second);
        RdmListViewModel.getMutableItems(owner).setValue(pair);

        MutableLiveData mutableLoading = RdmListViewModel.getMutableLoading(owner);
        final int size = toSave.size();
        final int counter = MmkvStore.INSTANCE.getCounter();
        // Example: three special items with a stored counter of 3 give false; a counter of 2 gives
        // true.
        boolean data = size != counter;
        mutableLoading.setValue(data);
        return UnitResult.INSTANCE;
    }

}
