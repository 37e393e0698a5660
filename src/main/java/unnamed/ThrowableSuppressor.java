/*
 * Adds one throwable to another's suppressed list through a Throwable method that is found by
 * reflection once, in a nested holder's static initializer. If that lookup found nothing, the call
 * does nothing. Any error from the null checks or the invocation is rethrown unwrapped. createSink
 * separately returns a new ThreadLocalRandomSource.
 */
package unnamed;

import java.lang.reflect.Method;

public class ThrowableSuppressor {
    public void addSuppressedSafely(Throwable target, Throwable cause) {
        try {
            RuntimeChecks.checkNotNullParameter(target, StringDecoder2.decode(""));
            RuntimeChecks.checkNotNullParameter(cause, StringDecoder2.decode(""));
            // A null method means the lookup found no match, so the call is skipped.
            Method method = SuppressMethods.addSuppressedMethod;
            if (method != null) {
                method.invoke(target, cause);
            }
        } catch (Throwable thrown) {
            // sneakyThrow declares a return type only so this line can use throw; it always throws
            // on its own.
            throw sneakyThrow(thrown);
        }
    }

    public RandomSource createSink() {
        return new ThreadLocalRandomSource();
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final class SuppressMethods {
        public static final SuppressMethods INSTANCE = new SuppressMethods();
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        static {
            // getMethods lists public methods, inherited ones included, and both searches below
            // scan this same array.
            Method[] methods = Throwable.class.getMethods();
            RuntimeChecks.checkNotNullExpressionValue(methods, StringDecoder2.decode(""));

            Method addSuppressed = null;
            for (Method method : methods) {
                if (RuntimeChecks.areEqual(method.getName(), StringDecoder2.decode(""))) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    RuntimeChecks.checkNotNullExpressionValue(parameterTypes, StringDecoder2.decode(""));
                    // A name match is kept only if it has exactly one parameter of type Throwable;
                    // singleOrNull gives null for zero or several parameters.
                    if (RuntimeChecks.areEqual(ArrayUtilsKt.singleOrNull(parameterTypes), Throwable.class)) {
                        addSuppressed = method;
                        break;
                    }
                }
            }
            addSuppressedMethod = addSuppressed;

            Method getSuppressed = null;
            for (Method method : methods) {
                // This search takes the first name match without checking its parameters.
                if (RuntimeChecks.areEqual(method.getName(), StringDecoder2.decode(""))) {
                    getSuppressed = method;
                    break;
                }
            }
            getSuppressedMethod = getSuppressed;
        }
    }
}
