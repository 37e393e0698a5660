package unnamed;

// Passes the captured string on to the reward task manager.
final class ForwardWithArgumentAction extends LambdaBase implements ResultSupplier {
    final String argument;
    ForwardWithArgumentAction(String argument) { super(0); this.argument = argument; }

    @Override
    public Object invoke() {
        this.forwardArgument();
        return Sentinel.instance;
    }

    public final void forwardArgument() {
        RewardTaskManager.INSTANCE.updateAuthToken(this.argument);
    }
}
