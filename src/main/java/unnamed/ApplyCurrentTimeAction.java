/*
 * No-argument action that calls PlaybackPrefs.addAllowedId with the current millisecond clock
 * narrowed to int and a second argument of 5.
 */
package unnamed;

final class ApplyCurrentTimeAction extends FunctionLambda implements ResultSupplier {

    public static final ApplyCurrentTimeAction INSTANCE = new ApplyCurrentTimeAction();

    ApplyCurrentTimeAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return UnitResult.instance;
    }

    public final void execute() {
        // The int cast keeps only the low 32 bits, so the id can be negative and repeats every
        // 2^32 ms, about 49.7 days.
        PlaybackPrefs.instance.addAllowedId((int) System.currentTimeMillis(), 5);
    }
}
