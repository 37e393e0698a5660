package unnamed;

import java.io.Serializable;

// Kotlin Ref.LongRef: field element is the value.
public final class LongRef implements Serializable {
    public long element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
