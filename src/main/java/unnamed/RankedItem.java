/*
 * Base for items that expose a rank and a conversion; isRankedBefore orders two items by their
 * ranks' order values and reports false whenever either side has no rank.
 */
package unnamed;

public abstract class RankedItem {
    public abstract Rank<?> getRank();

    /**
     * Strictly less-than, so two ranks with equal order give false both ways, as does a null rank
     * on this item or the other.
     */
    public final boolean isRankedBefore(RankedItem rankedItem) {
        Rank<?> rank = getRank();
        if (rank == null) {
            return false;
        }
        Rank otherRank = rankedItem.getRank();
        if (otherRank == null) {
            return false;
        }
        return rank.getOrder() < otherRank.getOrder();
    }

    public abstract Object convert(Object obj);

    @Override
    public String toString() {
        return DebugStrings.simpleName(this) + '@' + DebugStrings.identityHex(this);
    }
}
