package kotlinx.coroutines;

// kotlinx CoroutineDispatcher under the obfuscated name kotlinx.coroutines.v1uBHa_y (see unnamed.CoroutineDispatcher).
public abstract class v1uBHa_y extends unnamed.CoroutineDispatcher {
}
