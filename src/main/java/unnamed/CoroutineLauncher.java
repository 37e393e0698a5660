/*
 * Static entry points that forward launch and withContext to BuildersImpl and runBlocking to
 * RunBlockingKt. Overloads accept a library CoroutineScope, adapted through ScopeHelper.of, and a
 * completion typed as Resumable, cast to Continuation. mask and marker are passed through
 * unchanged.
 */
package unnamed;

// kotlinx BuildersKt under the name CoroutineLauncher (see CoroutineBuildersKt).
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launchDefault(ContextProvider scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        return BuildersImpl.launchDefault(scope, context, start, block, mask, marker);
    }

    // on a library's scope (androidx viewModelScope), see ScopeHelper.of
    public static Job launchDefault(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        // Adapts the library scope and reuses the ContextProvider overload, so both take the same
        // path.
        return launchDefault(ScopeHelper.of(scope), context, start, block, mask, marker);
    }

    public static Job launch(ContextProvider scope, CoroutineContext context, CoroutineStart start, Callback2<? super ContextProvider, ? super Continuation<? super Sentinel>, ?> block) {
        return BuildersImpl.launch(scope, context, start, block);
    }

    // with a completion held under the Resumable name (every continuation of this runtime is a Continuation)
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object withContextSuspend(CoroutineContext context, Callback2 block, Resumable continuation) {
        // The raw cast lets a completion typed as Resumable reach BuildersImpl, which takes a
        // Continuation.
        return BuildersImpl.withContext(context, block, (Continuation) continuation);
    }

    public static <T> Object withContextSuspend(CoroutineContext context, Callback2<? super ContextProvider, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
        return BuildersImpl.withContext(context, block, continuation);
    }

    public static <T> T runBlocking(CoroutineContext context, Callback2<? super ContextProvider, ? super Continuation<? super T>, ?> block) {
        // Unlike the other methods, this one returns T directly and takes no continuation, so the
        // caller gets the block's result as a plain value.
        return RunBlockingKt.runBlockingImpl(context, block);
    }
}
