package unnamed;

import java.io.Serializable;

// Kotlin Ref.ObjectRef under the obfuscated name Ee2_u (see ValueHolder): field OQW is the value.
public final class Ee2_u<T> implements Serializable {
    public T OQW;

    @Override
    public String toString() {
        return String.valueOf(this.OQW);
    }
}
