package unnamed;

public final class DefaultSettings2 extends MeasureUnit {

    public DefaultSettings2() {
        super(Strings2.decode("otPrld32"), Strings2.decode("qc7r"), 1300.0, 0, ItemSets.INSTANCE.getElevenSet(), Strings2.decode("AB4V"));
    }
}
