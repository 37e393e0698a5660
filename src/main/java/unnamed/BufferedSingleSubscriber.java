package unnamed;

class BufferedSingleSubscriber<T> extends AbstractContinuation<T> implements Collector<T> {
  public BufferedSingleSubscriber(ExecutionContext executionContext, boolean receiver) {
    super(executionContext, true, receiver);
  }

  @Override
  public Object subscribe(Subscriber<? super T> subscriber) {
    return subscribeInternal(subscriber);
  }
}
