package unnamed;

// kotlinx EventLoop under the name CoroutineDispatcherBase (see D8C5ZO).
public abstract class CoroutineDispatcherBase extends D8C5ZO {
}
