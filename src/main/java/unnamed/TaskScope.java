package unnamed;

// kotlinx CoroutineScope under the name TaskScope (see ContextProvider); every coroutine is one.
public interface TaskScope extends ContextProvider {
}
