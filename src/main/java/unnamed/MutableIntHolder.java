/*
 * Mutable int box whose string form is its current value, e.g. 42 gives "42".
 */
package unnamed;

import java.io.Serializable;

public final class MutableIntHolder implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
