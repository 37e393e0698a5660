package unnamed;

class EmptyHolder extends CoroutineUtils {
    public static Object getSentinel() {
        return EmptyValue.INSTANCE;
    }
}
