package unnamed;

// kotlinx Symbol: a named marker object, compared by identity; prints its name in angle brackets.
public final class SentinelValue {
    public final String symbol;

    public SentinelValue(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return '<' + this.symbol + '>';
    }
}
