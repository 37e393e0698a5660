/*
 * Wraps Arrays.asList, giving a fixed-size list backed by the array, so set writes through to it
 * and add or remove throw.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

class ListFactory {
    static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
