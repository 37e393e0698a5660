/*
 * A continuation that acts as both a collector and a deferred result: subscribe and await each
 * pass their continuation to awaitInternal, so both wait on one completion.
 */
package unnamed;

class BufferedSingleSubscriber<T> extends AbstractContinuation<T> implements Collector<T>, Deferred<T> {
  public BufferedSingleSubscriber(CoroutineContext executionContext, boolean receiver) {
    super(executionContext, true, receiver);
  }

  @Override
  public Object subscribe(Continuation<? super T> subscriber) {
    return awaitInternal(subscriber);
  }

  @Override
  public Object await(CoroutineContinuation<? super T> continuation) {
    return awaitInternal((Continuation<?>) continuation);
  }
}
