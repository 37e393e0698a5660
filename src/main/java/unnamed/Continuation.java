package unnamed;

public interface Continuation<T> extends M_v816<T> {
    CoroutineContext getContext();

    void resumeWith(Object o);
}
