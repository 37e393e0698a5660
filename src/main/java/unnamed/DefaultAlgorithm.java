package unnamed;

public final class DefaultAlgorithm extends Randomizer {

    public DefaultAlgorithm() {
        super(Strings2.decode("rsbileD0"), Strings2.decode("CGg="), 1.3, 4, ResourceProvider.DefaultConfig.getPrimarySet(),
                Strings2.decode("ChkG"));
    }
}
