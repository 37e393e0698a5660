package unnamed;

import java.io.Serializable;

// Kotlin Ref.DoubleRef under the name DoubleHolder: a double variable a lambda captures and may change.
public final class DoubleHolder implements Serializable {
    public double value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
