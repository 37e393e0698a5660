package unnamed;

// kotlinx CoroutineScope under the name CoroutineScope (see ContextProvider); every coroutine is one.
public interface CoroutineScope extends ContextProvider {
}
