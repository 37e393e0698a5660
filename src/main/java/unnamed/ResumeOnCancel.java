/*
 * Job node that, when invoked with a cancellation cause, passes its list to the stored listener;
 * handle() forwards a child's cancellation to that same list.
 */
package unnamed;

public final class ResumeOnCancel extends JobNode implements ThrowableHandler {
  public final ChangeListener continuation;

  public ResumeOnCancel(ChangeListener continuation) {
    super();
    this.continuation = continuation;
  }

  @Override
  public void onCancelled(Throwable cause) {
    this.continuation.onChange(this.getList());
  }

  @Override
  public boolean handle(Throwable cause) {
    return getList().childCancelled(cause);
  }

  @Override
  public Object invoke(Object o) {
    this.onCancelled((Throwable) o);
    return Unit.instance;
  }
}
