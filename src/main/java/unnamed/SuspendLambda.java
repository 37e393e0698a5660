package unnamed;

// Kotlin SuspendLambda under the name SuspendLambda (see ArityLambda).
public abstract class SuspendLambda extends ArityLambda {
    public SuspendLambda(int arity, TaskContinuation<?> completion) {
        super(arity, completion);
    }

    public SuspendLambda(int arity) {
        super(arity);
    }
}
