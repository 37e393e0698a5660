package unnamed;

// Kotlin Lambda under the name Lambda (see LambdaBase).
public abstract class Lambda<R> extends LambdaBase<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
