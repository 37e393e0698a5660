package unnamed;

class BufferedSingleSubscriber<T> extends AbstractContinuation<T> implements Collector<T>, Ap_I8HC<T> {
  public BufferedSingleSubscriber(CoroutineContext executionContext, boolean receiver) {
    super(executionContext, true, receiver);
  }

  @Override
  public Object subscribe(Continuation<? super T> subscriber) {
    return awaitInternal(subscriber);
  }

  // await under the obfuscated name
  @Override
  public Object e69_4(M_v816<? super T> continuation) {
    return awaitInternal((Continuation<?>) continuation);
  }
}
