/*
 * Mutable box for a single double that can be shared by reference; it prints only its value.
 */
package unnamed;

import java.io.Serializable;

public final class DoubleRef implements Serializable {
    public double element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
