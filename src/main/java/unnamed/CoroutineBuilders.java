package unnamed;

// kotlinx BuildersKt under the name CoroutineBuilders: launch and async with their defaults, and withContext.
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static W_P9 launchDefault(INqCp_p6 scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        return (W_P9) BuildersImpl.launchDefault(scope, context, start, block, mask, marker);
    }

    public static Ap_I8HC asyncDefault(INqCp_p6 scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        return (Ap_I8HC) BuildersImpl.asyncDefault(scope, context, start, block, mask, marker);
    }

    public static Object withContext(CoroutineContext context, Callback2 block, M_v816 continuation) {
        return BuildersImpl.withContext(context, block, (Continuation) continuation);
    }
}
