package unnamed;

public interface Deferred<T> extends W_P9 {
    Object await(M_v816<? super T> continuation);
}
