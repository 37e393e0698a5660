package unnamed;

// kotlinx AtomicOp under the name Rank: an operation whose order (opSequence) says which of two
// operations came first (see RankedItem.isRankedBefore).
public interface Rank<T> {
    long getOrder();
}
