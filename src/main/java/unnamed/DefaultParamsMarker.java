package unnamed;

// Kotlin DefaultConstructorMarker under the name DefaultParamsMarker: the last parameter of a
// default-arguments bridge; always passed as null.
public final class DefaultParamsMarker {
    private DefaultParamsMarker() {
    }
}
