package unnamed;

// Kotlin IndexedValue under the name IndexedValue: an element with its position (IndexedPair is one).
public interface IndexedValue<T> {
    int getIndex();

    T getValue();
}
