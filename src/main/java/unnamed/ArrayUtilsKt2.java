package unnamed;

import java.util.Iterator;

public final class ArrayUtilsKt2 {
    
    public static final <T> Iterator<T> arrayIterator(T[] array) {
        Intrinsics.checkNotNullParameter(array, StringDecoder2.decode(""));
        return new ArrayIterator<>(array);
    }
}
