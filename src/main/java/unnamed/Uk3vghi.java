package unnamed;

// kotlinx BuildersKt under the obfuscated name Uk3vghi: OQW = launch$default,
// kC_6N43 = async$default, C37Z_HBv = withContext.
public final class Uk3vghi {
    private Uk3vghi() {
    }

    public static CoroutineJob OQW(LaunchScope scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        return (CoroutineJob) BuildersImpl.launchDefault(scope, context, start, block, mask, marker);
    }

    public static Deferred kC_6N43(LaunchScope scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        return (Deferred) BuildersImpl.asyncDefault(scope, context, start, block, mask, marker);
    }

    public static Object C37Z_HBv(CoroutineContext context, Callback2 block, CoroutineContinuation continuation) {
        return BuildersImpl.withContext(context, block, (Continuation) continuation);
    }
}
