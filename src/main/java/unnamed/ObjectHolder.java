package unnamed;

import java.io.Serializable;

// Kotlin Ref.ObjectRef under the name ObjectHolder (see ValueHolder): field element is the value.
public final class ObjectHolder<T> implements Serializable {
    public T element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
