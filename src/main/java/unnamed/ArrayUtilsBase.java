package unnamed;

// Empty link of a Kotlin standard-library facade-class chain (its parts inherit from it).
class ArrayUtilsBase {
}
