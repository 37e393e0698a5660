package unnamed;

public interface Deferred<T> extends CoroutineJob {
    Object await(M_v816<? super T> continuation);
}
