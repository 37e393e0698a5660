/*
 * Wraps a parent job in a NoRetryPolicy; wrap$default uses a null parent when bit 0 of mask is
 * set.
 */
package unnamed;

public final class WrapperKt {
    public static ConfigProvider wrap$default(Job parent, int mask, Object unused) {
        if ((mask & 1) != 0) {
            parent = null;
        }

        return wrap(parent);
    }

    public static final ConfigProvider wrap(Job parent) {
        return new NoRetryPolicy((CoroutineJob) parent);
    }
}
