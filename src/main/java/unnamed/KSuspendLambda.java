/*
 * Base for suspend lambdas: a continuation that also reports the number of arguments it was built
 * with. toString renders the lambda through ReflectionProvider when there is no completion; once a
 * completion is attached, it uses the continuation's own text.
 */
package unnamed;

public abstract class KSuspendLambda extends BaseContinuationImpl implements ArityFunction<Object> {
    private final int arity;

    public KSuspendLambda(int arity) {
        this(arity, null);
    }

    public KSuspendLambda(int arity, CoroutineContinuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        String text;
        if (this.getCompletion() == null) {
            text = ReflectionProvider.renderLambda(this);
            IntrinsicChecks.checkNotNullExpressionValue(text, l9P_N.v1uBHa_y(""));
        } else {
            text = super.toString();
        }

        return text;
    }
}
