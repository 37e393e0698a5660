/*
 * Static entry points for coroutine builders, each forwarding its arguments unchanged to
 * BuildersImpl or RunBlockingKt. The default-argument forms take a mask and a marker object
 * alongside the other arguments and pass both through untouched. withContextSuspend and
 * withContext make the same call. So do launchDefault, the six-argument launch and launch$default,
 * which means callers may use any of these names.
 */
package unnamed;

public final class CoroutineBuildersKt {

    public static final <T> Object withContextSuspend(CoroutineContext ctx, Callback2<? super ContextProvider, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
        return BuildersImpl.withContext(ctx, block, continuation);
    }

    public static Object runBlockingDefault(CoroutineContext context, Callback2 block, int mask, Object marker) {
        return RunBlockingKt.runBlockingDefault(context, block, mask, marker);
    }

    /**
     * Plain form: the context and start given are used as passed, with no mask for omitted
     * arguments.
     */
    public static final Job launch(ContextProvider scope, CoroutineContext context, CoroutineStart start, Callback2<? super ContextProvider, ? super Continuation<? super Sentinel>, ?> block) {
        return BuildersImpl.launch(scope, context, start, block);
    }

    public static Collector asyncDefault(ContextProvider scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        return BuildersImpl.asyncDefault(scope, context, start, block, mask, marker);
    }

    public static Job launchDefault(ContextProvider scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        return BuildersImpl.launchDefault(scope, context, start, block, mask, marker);
    }

    public static final <T> Collector<T> async(ContextProvider scope, CoroutineContext context, CoroutineStart start, Callback2<? super ContextProvider, ? super Continuation<? super T>, ?> block) {
        return BuildersImpl.async(scope, context, start, block);
    }

    /**
     * Forwards to runBlockingImpl and returns the block's result directly, unlike withContext,
     * which returns an Object and takes a continuation.
     */
    public static final <T> T runBlocking(CoroutineContext context, Callback2<? super ContextProvider, ? super Continuation<? super T>, ?> block) {
        return RunBlockingKt.runBlockingImpl(context, block);
    }


    public static Job launch(ContextProvider scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        return BuildersImpl.launchDefault(scope, context, start, block, mask, marker);
    }

    // launch$default on a library's scope (androidx viewModelScope), see ScopeHelper.of
    public static Job launch(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        // The library scope is wrapped first, then handled exactly like launch on a
        // ContextProvider.
        return launch(ScopeHelper.of(scope), context, start, block, mask, marker);
    }

    public static Job launch$default(ContextProvider scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        return BuildersImpl.launchDefault(scope, context, start, block, mask, marker);
    }

    public static final <T> Object withContext(CoroutineContext ctx, Callback2<? super ContextProvider, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
        return BuildersImpl.withContext(ctx, block, continuation);
    }
}
