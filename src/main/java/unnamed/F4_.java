package unnamed;

// Kotlin SuspendLambda under the name F4_ (see ArityLambda).
public abstract class F4_ extends ArityLambda {
    public F4_(int arity, TaskContinuation<?> completion) {
        super(arity, completion);
    }

    public F4_(int arity) {
        super(arity);
    }
}
