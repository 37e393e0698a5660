/*
 * A MeasureUnit preset set entirely by constructor arguments, including 40.0, 2 and the octonary
 * item set.
 */
package unnamed;

public final class DefaultConfig3 extends MeasureUnit {

  public DefaultConfig3() {
    super(StringDecoder2.decode(""), StringDecoder2.decode(""), 40.0,
        2, ItemSets.INSTANCE.getOctonarySet(),
        StringDecoder2.decode(""));
  }
}
