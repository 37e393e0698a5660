package unnamed;

// Kotlin SuspendLambda under the name SuspendBlock (see ArityLambda).
public abstract class SuspendBlock extends ArityLambda {
    public SuspendBlock(int arity, TaskContinuation<?> completion) {
        super(arity, completion);
    }

    public SuspendBlock(int arity) {
        super(arity);
    }
}
