package unnamed;

// Kotlin SuspendLambda under the name SuspendLambdaBase (see ArityLambda).
public abstract class SuspendLambdaBase extends ArityLambda {
    public SuspendLambdaBase(int arity, TaskContinuation<?> completion) {
        super(arity, completion);
    }

    public SuspendLambdaBase(int arity) {
        super(arity);
    }
}
