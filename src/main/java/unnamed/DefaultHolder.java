package unnamed;

class DefaultHolder extends AbstractAlarmTask {

    protected DefaultHolder() {
        super(null);
    }
}
