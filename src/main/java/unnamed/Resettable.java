package unnamed;

// Kotlin KMappedMarker under the name Resettable: marks a read-only Kotlin collection.
public interface Resettable {
}
