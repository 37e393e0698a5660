package unnamed;

// Kotlin Lambda under the name FunctionLambda (see LambdaBase).
public abstract class FunctionLambda<R> extends LambdaBase<R> {
    public FunctionLambda(int arity) {
        super(arity);
    }
}
