package unnamed;

import java.io.Serializable;

// Kotlin Ref.BooleanRef under the obfuscated name g_Tg4: field OQW is the value.
public final class g_Tg4 implements Serializable {
    public boolean OQW;

    @Override
    public String toString() {
        return String.valueOf(this.OQW);
    }
}
