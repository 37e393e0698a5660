package unnamed;

// Kotlin SuspendLambda under the name CoroutineLambda (see ArityLambda).
public abstract class CoroutineLambda extends ArityLambda {
    public CoroutineLambda(int arity, TaskContinuation<?> completion) {
        super(arity, completion);
    }

    public CoroutineLambda(int arity) {
        super(arity);
    }
}
