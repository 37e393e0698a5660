/*
 * Adapts a one-argument function call into onCancellation, which ignores the cause and calls
 * yT2_S6 on the wrapped handle.
 */
package unnamed;

final class CancelHandlerWrapper extends BaseRewardItem {

    private final kotlinx.coroutines.internal.kC_6N43 handle;

    public CancelHandlerWrapper(kotlinx.coroutines.internal.kC_6N43 handle) {
        this.handle = handle;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Throwable, so any other type throws ClassCastException; the
        // result is always Sentinel.instance.
        onCancellation((Throwable) obj);
        return Sentinel.instance;
    }

    @Override
    public String toString() {
        return StringDecoder2.decode("")
                + handle + "]";
    }

    @Override
    public void onCancellation(Throwable cause) {handle.yT2_S6();}
}
