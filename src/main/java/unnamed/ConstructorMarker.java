package unnamed;

// Kotlin DefaultConstructorMarker under the name ConstructorMarker: the last parameter of a
// default-arguments bridge; always passed as null.
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
