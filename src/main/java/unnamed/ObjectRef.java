package unnamed;

import java.io.Serializable;

// Kotlin Ref.ObjectRef (see ValueHolder): a variable a lambda captures and may change.
public final class ObjectRef<T> implements Serializable {
    public T element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
