package unnamed;

import java.util.Iterator;

/**
 * Interface for producing elements for consumption.
 */
public interface IterableSource<T> {
    Iterator<T> iterator();
}
