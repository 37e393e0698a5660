/*
 * Overrides two kC_6N43 hooks: e69_4 always answers false and yT2_S6 always throws an
 * IllegalStateException.
 */
package unnamed;

public class ClosedNode extends kotlinx.coroutines.internal.kC_6N43 {
    @Override // kotlinx.coroutines.internal.kC_6N43
    public boolean e69_4() {
        return false;
    }

    @Override // kotlinx.coroutines.internal.kC_6N43
    public final boolean yT2_S6() {
        String message = StringDecoder2.decode("");
        throw new IllegalStateException(message.toString());
    }
}
