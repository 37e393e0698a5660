package unnamed;

// Kotlin KFunction marker under the obfuscated name g139 (see ExtendedHandle).
public interface g139 {
}
