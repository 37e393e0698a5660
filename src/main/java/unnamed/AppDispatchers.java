/*
 * Gives app-wide access to coroutine dispatchers. Three are read once into static fields by the
 * static initializer and returned by static getters, while the IO and main getters look theirs up
 * from DispatcherSource and Dispatchers on each call.
 */
package unnamed;

public final class AppDispatchers {

    public static final AppDispatchers INSTANCE = new AppDispatchers();

    private static final CoroutineDispatcher mainScope;

    private static final CoroutineDispatcher secondaryDispatcher;

    private static final CoroutineDispatcher defaultScope;

    private AppDispatchers() { }

    public static final kotlinx.coroutines.v1uBHa_y getIoDispatcher() {
        return DispatcherSource.ioDispatcher;
    }

    // Dispatchers.Main: the main looper's dispatcher
    public static final kotlinx.coroutines.v1uBHa_y getMainDispatcher() {
        return Dispatchers.getMain();
    }

    public static final CoroutineDispatcher getDefaultScope() {
        return defaultScope;
    }

    public static final CoroutineDispatcher getMainScope() {
        return mainScope;
    }

    static {
        // mainScope holds the default dispatcher from CoroutineUtilsKt2; the main-thread
        // dispatcher comes from getMainDispatcher instead.
        mainScope = CoroutineUtilsKt2.getDefaultDispatcher();
        secondaryDispatcher = SecondaryDispatcher.INSTANCE;
        defaultScope = EmptyByteChannel.instance.getEmptyChannel();
    }
}
