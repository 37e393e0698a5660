package unnamed;

// kotlinx Deferred: a job with a result; subscribe (await) suspends until the result is there
// and returns it, or throws the failure.
public interface Collector<T> extends Job {
    Object subscribe(Continuation<? super T> continuation);
}
