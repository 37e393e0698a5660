package unnamed;

// kotlinx MainCoroutineDispatcher under the obfuscated name Q_3: the dispatcher of the main thread.
public abstract class Q_3 extends kotlinx.coroutines.v1uBHa_y {
    // the dispatcher that runs in place when already on the main thread
    public abstract Q_3 getImmediate();
}
