package unnamed;

// Kotlin IndexedValue under the name CodePair: an element with its position (IndexedPair is one).
public interface CodePair<T> {
    int getIndex();

    T getValue();
}
