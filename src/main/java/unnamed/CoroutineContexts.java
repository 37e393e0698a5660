/*
 * Static getters that forward to AppDispatchers for the IO, default and main dispatchers,
 * returning whatever instances it holds.
 */
package unnamed;

// kotlinx Dispatchers under the name CoroutineContexts (see AppDispatchers).
public final class CoroutineContexts {
    private CoroutineContexts() {
    }

    public static kotlinx.coroutines.v1uBHa_y getIoDispatcher() {
        return AppDispatchers.getIoDispatcher();
    }

    public static CoroutineDispatcher getDefaultScope() {
        return AppDispatchers.getDefaultScope();
    }

    public static CoroutineDispatcher getMainScope() {
        return AppDispatchers.getMainScope();
    }
}
