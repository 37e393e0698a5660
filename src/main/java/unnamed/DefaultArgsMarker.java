package unnamed;

// Kotlin DefaultConstructorMarker under the name DefaultArgsMarker: the last parameter of a
// default-arguments bridge; always passed as null.
public final class DefaultArgsMarker {
    private DefaultArgsMarker() {
    }
}
