package unnamed;

// kotlinx EventLoop under the name CoroutineDispatcherBase (see EventLoop).
public abstract class CoroutineDispatcherBase extends EventLoop {
}
