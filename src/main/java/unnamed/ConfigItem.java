/*
 * Fixes every MeasureUnit constructor argument, including 19.4, 4 and the set from getTwelveSet.
 */
package unnamed;

public final class ConfigItem extends MeasureUnit {
    public ConfigItem() {
        super(StringDecoder2.decode(""), StringDecoder2.decode(""), 19.4, 4, ItemSets.INSTANCE.getTwelveSet(), StringDecoder2.decode(""));
    }
}
