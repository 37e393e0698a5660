package unnamed;

public interface Ap_I8HC<T> extends W_P9 {
    Object e69_4(M_v816<? super T> continuation);
}
