package unnamed;

// Kotlin IndexedValue under the name IndexedItem: an element with its position (IndexedPair is one).
public interface IndexedItem<T> {
    int getIndex();

    T getValue();
}
