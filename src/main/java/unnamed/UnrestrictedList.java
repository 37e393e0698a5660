package unnamed;

public class UnrestrictedList<E> extends j3<E> {
  public UnrestrictedList(N5Q2P<? super E, Ir7X9_X7> onUndeliveredElement) {
    super(onUndeliveredElement);
  }

  @Override
  protected final boolean KMN_() {
    return true;
  }

  @Override
  protected final boolean TJY_() {
    return true;
  }

  @Override
  protected final boolean e69_4() {
    return true;
  }

  @Override
  protected final boolean yT2_S6() {
    return true;
  }

}
