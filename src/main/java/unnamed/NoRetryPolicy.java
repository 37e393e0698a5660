package unnamed;

final class NoRetryPolicy extends AncestorAwareNode {
    public NoRetryPolicy(W_P9 initialState) {
        super(initialState);
    }

    public boolean shouldRetry(Throwable cause) {
        return false;
    }
}
