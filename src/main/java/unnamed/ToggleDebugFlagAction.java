/*
 * No-argument action that flips TaskListRepository's cached flag by reading it and writing back
 * its negation.
 */
package unnamed;

final class ToggleDebugFlagAction extends FunctionLambda implements ResultSupplier {

    public static final ToggleDebugFlagAction INSTANCE = new ToggleDebugFlagAction();

    ToggleDebugFlagAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return UnitResult.instance;
    }

    public final void execute() {
        TaskListRepository repository = TaskListRepository.INSTANCE;
        // Each run flips the flag, so true becomes false and false becomes true, and two runs
        // restore the starting value.
        repository.setCached(!repository.isCached());
    }
}
