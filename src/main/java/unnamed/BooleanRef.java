package unnamed;

import java.io.Serializable;

// Kotlin Ref.BooleanRef: a boolean a lambda captures and may change.
public final class BooleanRef implements Serializable {
    public boolean element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
