package unnamed;

// Kotlin Lambda under the name BaseLambda (see LambdaBase).
public abstract class BaseLambda<R> extends LambdaBase<R> {
    public BaseLambda(int arity) {
        super(arity);
    }
}
