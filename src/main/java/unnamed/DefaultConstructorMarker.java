package unnamed;

// Kotlin DefaultConstructorMarker under the name DefaultConstructorMarker: the last parameter of a
// default-arguments bridge; always passed as null.
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
