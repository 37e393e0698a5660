package unnamed;

// kotlinx CoroutineScope under the obfuscated name INqCp_p6 (see ContextProvider); every coroutine is one.
public interface INqCp_p6 extends ContextProvider {
}
