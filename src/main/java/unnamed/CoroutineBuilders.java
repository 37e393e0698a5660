/*
 * Static entry points that forward launch, async and withContext to BuildersImpl. They cast
 * launch's Job to CoroutineJob and async's result to Deferred. mask and marker pass through
 * unchanged.
 */
package unnamed;

// kotlinx BuildersKt under the name CoroutineBuilders: launch and async with their defaults, and withContext.
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static CoroutineJob launchDefault(LaunchScope scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        return (CoroutineJob) BuildersImpl.launchDefault(scope, context, start, block, mask, marker);
    }

    public static Deferred asyncDefault(LaunchScope scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        return (Deferred) BuildersImpl.asyncDefault(scope, context, start, block, mask, marker);
    }

    public static Object withContext(CoroutineContext context, Callback2 block, CoroutineContinuation continuation) {
        // The CoroutineContinuation is cast to Continuation, the type BuildersImpl takes.
        return BuildersImpl.withContext(context, block, (Continuation) continuation);
    }
}
