package unnamed;

// Kotlin DefaultConstructorMarker under the name a1_l1E7: the last parameter of a
// default-arguments bridge; always passed as null.
public final class a1_l1E7 {
    private a1_l1E7() {
    }
}
