/*
 * Singleton Continuation whose getContext and resumeWith both throw IllegalStateException, so any
 * coroutine step that resumes or inspects it fails at once; only toString returns normally.
 */
package unnamed;

// Placeholder continuation that fails on any use.
public final class ThrowingContinuation implements Continuation<Object> {
    public static final ThrowingContinuation INSTANCE = new ThrowingContinuation();

    private ThrowingContinuation() {
    }

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException(StringDecoder2.decode("").toString());
    }

    @Override
    public void resumeWith(Object obj) {
        throw new IllegalStateException(StringDecoder2.decode("").toString());
    }

    @Override
    public String toString() {
        return StringDecoder2.decode("");
    }
}
