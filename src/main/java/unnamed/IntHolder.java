package unnamed;

import java.io.Serializable;

// Kotlin Ref.IntRef under the name IntHolder: a int variable a lambda captures and may change.
public final class IntHolder implements Serializable {
    public int value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
