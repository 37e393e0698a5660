/*
 * Serializable holder for a mutable long; its text form is just the number.
 */
package unnamed;

import java.io.Serializable;

public final class CounterValue implements Serializable {

    public long value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
