package unnamed;

/** Receives the answer of a risk-strategy request (RiskStrategyManager): the strategy level, or why it failed. */
public interface RiskStrategyListener {
    void onMessage(RiskLevel level);

    void onFailure(String problem);
}
