/*
 * Abstract base that always passes null to the AbstractAlarmTask constructor.
 */
package unnamed;

abstract class DefaultHolder extends AbstractAlarmTask {

    protected DefaultHolder() {
        super(null);
    }
}
