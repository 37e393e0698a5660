package unnamed;

// Kotlin KClass under the name ReflectedClass (ClassReference is one).
public interface ReflectedClass<T> extends Reflective {
}
