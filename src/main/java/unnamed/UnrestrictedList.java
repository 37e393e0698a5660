/*
 * AbstractChannel variant whose four capability hooks all return true, marking it unbounded,
 * dropping, buffer-full and send-supporting. The undelivered-element callback is passed to the
 * parent class.
 */
package unnamed;

public class UnrestrictedList<E> extends AbstractChannel<E> {
  public UnrestrictedList(Transform<? super E, Sentinel> onUndeliveredElement) {
    super(onUndeliveredElement);
  }

  @Override
  protected final boolean isUnbounded() {
    return true;
  }

  @Override
  protected final boolean isDropping() {
    return true;
  }

  @Override
  protected final boolean isBufferFull() {
    return true;
  }

  @Override
  protected final boolean isSendSupported() {
    return true;
  }

}
