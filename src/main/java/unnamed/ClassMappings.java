package unnamed;

// Kotlin JvmClassMappingKt under the name ClassMappings: the Java class behind a KClass.
final class ClassMappings {
    private ClassMappings() {
    }

    public static Class<?> toJavaClass(ReflectedClass<?> kClass) {
        return ((TypeProvider) kClass).getType();
    }
}
