package unnamed;

// Kotlin ContinuationInterceptor: the context element (a dispatcher) that wraps each continuation
// so that it resumes where the element says.
public interface ContinuationHook extends CoroutineContext.Element2 {
    CoroutineContext.Key<ContinuationHook> KEY = new CoroutineContext.Key<ContinuationHook>() {
        @Override
        public String toString() {
            return "ContinuationInterceptor";
        }
    };

    <T> Continuation<T> interceptContinuation(Continuation<T> continuation);

    void releaseInterceptedContinuation(Continuation<?> continuation);
}
