/*
 * Passes fixed arguments to MeasureUnit, including 150.0, 3 and the octonary item set from
 * ItemSets.
 */
package unnamed;

public final class DefaultRewardConfig extends MeasureUnit {
   public DefaultRewardConfig() {
      super(StringDecoder2.decode(""), StringDecoder2.decode(""), 150.0, 3, ItemSets.INSTANCE.getOctonarySet(),
            StringDecoder2.decode(""));
   }
}
