package unnamed;

// Kotlin Lambda under the name KLambda (see LambdaBase).
public abstract class KLambda<R> extends LambdaBase<R> {
    public KLambda(int arity) {
        super(arity);
    }
}
