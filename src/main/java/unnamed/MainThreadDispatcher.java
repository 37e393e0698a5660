package unnamed;

// kotlinx MainCoroutineDispatcher under the name MainThreadDispatcher: the dispatcher of the main thread.
public abstract class MainThreadDispatcher extends kotlinx.coroutines.v1uBHa_y {
    // the dispatcher that runs in place when already on the main thread
    public abstract MainThreadDispatcher getImmediate();
}
