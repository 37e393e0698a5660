/*
 * Static forwarders to CoroutineContextKt; the value updateThreadContext returns is the oldState
 * that restoreThreadContext later takes back.
 */
package unnamed;

// kotlinx ThreadContextKt under the name ThreadContexts (see CoroutineContextKt).
public final class ThreadContexts {
    /**
     * The same object as CoroutineContextKt.Empty, so identity checks against either one agree.
     */
    public static final Object Empty = CoroutineContextKt.Empty;

    private ThreadContexts() {
    }

    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return CoroutineContextKt.newContext(context, countOrElement);
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        CoroutineContextKt.restoreContext(context, oldState);
    }
}
