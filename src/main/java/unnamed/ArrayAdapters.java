package unnamed;

import java.util.List;

// Link of the Kotlin collections facade chain (ArraysUtilJVM part): an array seen as a fixed-size list.
class ArrayAdapters {
    public static <T> List<T> asList(T[] array) {
        return ListFactory.asList(array);
    }
}
