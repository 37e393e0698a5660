package unnamed;

import java.util.Collections;
import java.util.Set;

// Link of the Kotlin SetsKt facade chain (SetsJVM part): a set of one element.
class SetUtilsBase {
    public static <T> Set<T> singleton(T element) {
        return Collections.singleton(element);
    }
}
