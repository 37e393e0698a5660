package unnamed;

// Kotlin KDeclarationContainer under the name Reflective: a class or package whose members reflection lists.
public interface Reflective {
}
