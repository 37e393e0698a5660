package unnamed;

// Kotlin Lambda under the name FunctionBase (see LambdaBase).
public abstract class FunctionBase<R> extends LambdaBase<R> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
