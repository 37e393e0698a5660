package unnamed;

// Kotlin Lambda under the name Lambda1 (see LambdaBase).
public abstract class Lambda1<R> extends LambdaBase<R> {
    public Lambda1(int arity) {
        super(arity);
    }
}
