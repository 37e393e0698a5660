/*
 * Exposes the shared EmptyValue singleton as a plain Object sentinel.
 */
package unnamed;

class EmptyHolder {
    public static Object getSentinel() {
        return EmptyValue.INSTANCE;
    }
}
