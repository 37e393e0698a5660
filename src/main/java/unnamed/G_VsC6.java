package unnamed;

// Kotlin Lambda under the name G_VsC6 (see LambdaBase).
public abstract class G_VsC6<R> extends LambdaBase<R> {
    public G_VsC6(int arity) {
        super(arity);
    }
}
