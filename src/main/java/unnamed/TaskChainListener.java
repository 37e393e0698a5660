package unnamed;

// Listens to the splash's task chain (ConsentStore); LifecycleHandlers holds the default bodies.
public interface TaskChainListener {
    void onChainStarted();

    void onChainFinished();

    void onReset();
}
