/*
 * Forwards each call unchanged to BuildersImpl. The launch overloads reach launch or
 * launchDefault, where the mask selects which arguments take defaults. Both withContext names
 * reach BuildersImpl.withContext, with the continuation cast to Continuation.
 */
package unnamed;

// kotlinx BuildersKt under the name BuildersKt (see CoroutineBuildersKt and BuildersImpl).
public final class BuildersKt {
    private BuildersKt() {
    }

    public static Job launch(ContextProvider scope, CoroutineContext context, CoroutineStart start, Callback2<? super ContextProvider, ? super Continuation<? super Sentinel>, ?> block) {
        return BuildersImpl.launch(scope, context, start, block);
    }

    /**
     * Same as launch$default and launchDefault: three names for the mask-driven default launch.
     */
    public static Job launch(ContextProvider scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        return BuildersImpl.launchDefault(scope, context, start, block, mask, marker);
    }

    public static Job launch$default(ContextProvider scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        return BuildersImpl.launchDefault(scope, context, start, block, mask, marker);
    }

    public static Job launchDefault(ContextProvider scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        return BuildersImpl.launchDefault(scope, context, start, block, mask, marker);
    }

    public static <T> Object withContext(CoroutineContext context, Callback2<? super ContextProvider, ? super Continuation<? super T>, ?> block, TaskContinuation<? super T> continuation) {
        // The TaskContinuation is passed on as a Continuation; withContextSuspend makes the same
        // call under another name.
        return BuildersImpl.withContext(context, block, (Continuation<? super T>) continuation);
    }

    public static <T> Object withContextSuspend(CoroutineContext context, Callback2<? super ContextProvider, ? super Continuation<? super T>, ?> block, TaskContinuation<? super T> continuation) {
        return BuildersImpl.withContext(context, block, (Continuation<? super T>) continuation);
    }
}
