package unnamed;

// Kotlin KVisibility: the visibility of a declaration seen through reflection.
public enum VisibilityKind {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
