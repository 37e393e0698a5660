package unnamed;

/**
 * Base class for lambdas that report their arity.
 * (Kotlin SuspendLambda: the body of a suspending lambda; arity is the number of arguments expected by this function.)
 */
public abstract class ArityLambda extends BaseContinuationImpl implements ArityFunction<Object> {
    private final int arity;

    public ArityLambda(int arity, TaskContinuation<?> completion) {
        super(completion);
        this.arity = arity;
    }

    public ArityLambda(int arity) {
        this(arity, null);
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            return getClass().getGenericInterfaces()[0].toString();
        }
        return super.toString();
    }
}
