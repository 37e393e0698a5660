/*
 * Abstract list node that can remove itself from the BaseNode it belongs to. dispose passes this
 * node to that list's removeNode. setList must be called before dispose, getList or toString.
 */
package unnamed;

public abstract class JobNode extends CancelHandler implements Disposable, RateStateProvider {

    @Override
    public SingletonComponent getPending() {
        return null;
    }

    @Override
    public void dispose() {
        getList().removeNode(this);
    }

    @Override
    public boolean isRateable() {
        return true;
    }

    /**
     * Returns the list set by setList; a null list is passed to Intrinsics.throwUninitialized
     * instead of being returned.
     */
    public final BaseNode getList() {
        BaseNode current = this.list;
        if (current == null) {
            Intrinsics.throwUninitialized(Strings2.decode(""));
            return null;
        } else {
            return current;
        }
    }

    public final void setList(BaseNode list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Built from the class name, this node's identity hash and the owning list's identity
        // hash.
        return DebugStrings.simpleName(this) + '@' + DebugStrings.identityHex(this) + Strings2.decode("") + DebugStrings.identityHex(getList()) + ']';
    }

    public BaseNode list;
}
