/*
 * Fixes every MeasureUnit argument: decoded strings, 1.0, 3 and the primary set from ItemSets.
 */
package unnamed;

public final class DefaultConfig extends MeasureUnit {
   public DefaultConfig() {
      super(StringDecoder2.decode(""), StringDecoder2.decode(""), 1.0D, 3, ItemSets.INSTANCE.getPrimarySet(), StringDecoder2.decode(""));
   }
}
