package unnamed;

// Kotlin IndexedValue under the name IndexedElement: an element with its position (IndexedPair is one).
public interface IndexedElement<T> {
    int getIndex();

    T getValue();
}
