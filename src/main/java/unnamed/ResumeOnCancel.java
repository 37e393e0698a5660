package unnamed;

public final class ResumeOnCancel extends AbstractOverlay implements ThrowableHandler {
  public final ChangeListener continuation;

  public ResumeOnCancel(ChangeListener continuation) {
    super();
    this.continuation = continuation;
  }

  @Override
  public void onCancelled(Throwable cause) {
    this.continuation.onChange(this.getValue());
  }

  @Override
  public boolean handle(Throwable cause) {
    return getValue().tryCancel(cause);
  }

  @Override
  public Object invoke(Object o) {
    this.onCancelled((Throwable) o);
    return Unit.instance;
  }
}
