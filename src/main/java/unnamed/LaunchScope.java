package unnamed;

// kotlinx CoroutineScope under the name LaunchScope (see ContextProvider); every coroutine is one.
public interface LaunchScope extends ContextProvider {
}
