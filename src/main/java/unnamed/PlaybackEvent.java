package unnamed;

/** A reward-amount effect to play (PaymentScheduler.playAmountEffect): amount, kind, time, state, source. */
public final class PlaybackEvent {
    private int amount;
    private int type;
    private long time;
    private int state;
    private int count;
    private String source;

    public PlaybackEvent(int amount, int type, long time, int state, int count, String source) {
        this.amount = amount;
        this.type = type;
        this.time = time;
        this.state = state;
        this.count = count;
        this.source = source != null ? source : "";
    }

    // Each bit set in mask replaces the matching argument with its default.
    public PlaybackEvent(int amount, int type, long time, int state, int count, String source, int mask, Object marker) {
        this((mask & 1) != 0 ? 0 : amount, (mask & 2) != 0 ? 0 : type, (mask & 4) != 0 ? System.currentTimeMillis() : time,
                (mask & 8) != 0 ? 0 : state, (mask & 16) != 0 ? 0 : count, (mask & 32) != 0 ? "" : source);
    }

    public final void setAmount(int amount) {
        this.amount = amount;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "PlaybackEvent(" + amount + ", " + type + ", " + time + ", " + state + ", " + count + ", " + source + ")";
    }
}
