package unnamed;

// Marks a caller frame beyond which the search for thread-context records stops (a coroutine's own completion).
public interface StackBoundary extends CallerFrame {
}
