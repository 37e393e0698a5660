package unnamed;

// One task of the splash's task chain (ConsentStore): the chain goes on once every task that
// takes part (canHandle) is enabled. EventHandlers holds the default bodies.
public interface LoadGate {
    boolean isEnabled();

    void onStart();

    void onStop();

    boolean canHandle();

    void onEvent();
}
