package unnamed;

// Kotlin Continuation under the obfuscated name M_v816; every Continuation is one.
public interface M_v816<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
