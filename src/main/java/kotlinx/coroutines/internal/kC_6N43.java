package kotlinx.coroutines.internal;

// kotlinx LockFreeLinkedListNode under the obfuscated name kC_6N43: a node that can be removed
// once (e69_4 = isRemoved, yT2_S6 = remove). Lists that hold such nodes keep them themselves.
public class kC_6N43 {
    // PrepareOp under the obfuscated name kC_6N43_2: the prepared step handed to a node's tryResume/tryOffer.
    public static class kC_6N43_2 {
    }

    private volatile boolean removed;

    public boolean e69_4() {
        return this.removed;
    }

    public boolean yT2_S6() {
        synchronized (this) {
            if (this.removed) {
                return false;
            }
            this.removed = true;
            return true;
        }
    }
}
