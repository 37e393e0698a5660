package unnamed;

// kotlinx BuildersKt under the name CoroutineLauncher (see CoroutineBuildersKt).
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launchDefault(ContextProvider scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        return BuildersImpl.launchDefault(scope, context, start, block, mask, marker);
    }

    public static Job launch(ContextProvider scope, CoroutineContext context, CoroutineStart start, Callback2<? super ContextProvider, ? super Continuation<? super Sentinel>, ?> block) {
        return BuildersImpl.launch(scope, context, start, block);
    }

    public static <T> Object withContextSuspend(CoroutineContext context, Callback2<? super ContextProvider, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
        return BuildersImpl.withContext(context, block, continuation);
    }

    public static <T> T runBlocking(CoroutineContext context, Callback2<? super ContextProvider, ? super Continuation<? super T>, ?> block) {
        return RunBlockingKt.runBlockingImpl(context, block);
    }
}
