package unnamed;

final public class CoroutineStarter {

    // Creates the coroutine, intercepts it and starts it with the unit value.
    public static final <R, T> void startCoroutine(Callback2<? super R, ? super CoroutineContinuation<? super T>, ? extends Object> receiver, R r, CoroutineContinuation<? super T> completion) {
        CoroutineContinuation continuation = CoroutineHelpersKt.intercepted(CoroutineHelpersKt.createCoroutine(receiver, r, completion));
        continuation.resumeWith(ResultValue.of(Sentinel.instance));
    }

}
