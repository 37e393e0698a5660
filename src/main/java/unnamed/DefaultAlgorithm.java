/*
 * Preset MeasureUnit whose constructor passes encoded labels, 1.3, 4 and ItemSets' primary set.
 */
package unnamed;

public final class DefaultAlgorithm extends MeasureUnit {

    public DefaultAlgorithm() {
        super(Strings2.decode("rsbileD0"), Strings2.decode("CGg="), 1.3, 4, ItemSets.INSTANCE.getPrimarySet(),
                Strings2.decode("ChkG"));
    }
}
