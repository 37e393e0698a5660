package unnamed;

import java.io.Serializable;

// Kotlin Ref.ObjectRef under the name ObjectHolder (see ValueHolder): field value is the value.
public final class ObjectHolder<T> implements Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
