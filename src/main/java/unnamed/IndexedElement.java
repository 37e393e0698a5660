package unnamed;

// Kotlin IndexedValue under the name IndexedElement: an element with its position (IndexedPair is one).
public interface IndexedElement<T> {
    int getIndex();

    T getValue();

    // value under its obfuscated name
    default T kC_6N43() {
        return getValue();
    }

    // index under its obfuscated name
    default int v1uBHa_y() {
        return getIndex();
    }
}
