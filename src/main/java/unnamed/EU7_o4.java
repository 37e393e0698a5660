package unnamed;

import java.io.Serializable;

// Kotlin Ref.LongRef under the obfuscated name EU7_o4: field OQW is the value.
public final class EU7_o4 implements Serializable {
    public long OQW;

    @Override
    public String toString() {
        return String.valueOf(this.OQW);
    }
}
