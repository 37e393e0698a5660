package unnamed;

/** One reward step of a plan: its amount and its offset. */
public final class RewardItem {
    private final int amount;
    private final int offset;

    public RewardItem(int amount, int offset) {
        this.amount = amount;
        this.offset = offset;
    }

    public final int getAmount() {
        return amount;
    }

    public final int getOffset() {
        return offset;
    }
}
