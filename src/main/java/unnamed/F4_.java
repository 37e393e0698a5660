package unnamed;

// Kotlin SuspendLambda under the name F4_ (see ArityLambda).
public abstract class F4_ extends ArityLambda {
    public F4_(int arity, M_v816<?> completion) {
        super(arity, completion);
    }

    public F4_(int arity) {
        super(arity);
    }
}
