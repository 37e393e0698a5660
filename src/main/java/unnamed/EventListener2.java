package unnamed;

/** Receives the answer of a risk-strategy request (RiskStrategyManager): the strategy level, or why it failed. */
public interface EventListener2 {
    void onMessage(Level2 level);

    void onFailure(String problem);
}
