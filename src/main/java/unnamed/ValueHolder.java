package unnamed;

import java.io.Serializable;

// Kotlin Ref.ObjectRef: a variable a lambda captures and may change.
public final class ValueHolder<T> implements Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
