/*
 * Creates a main-thread coroutine dispatcher from a factory and substitutes a
 * MissingMainDispatcher when creation fails. ENABLED is true, so createMissingDispatcher always
 * returns that placeholder, carrying the failure and the factory's hint, and its throwing branches
 * are not reached.
 */
package unnamed;

import java.util.List;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatchers {
    private static final String NAME = Strings2.decode("");
    private static final boolean ENABLED = true;

    public static final MainCoroutineDispatcher tryCreateDispatcher(MainDispatcherFactory factory,
            List<? extends MainDispatcherFactory> factories) {

        try {
            // Catches any Throwable, including errors, so a failing factory never makes this
            // method throw.
            return factory.createDispatcher(factories);
        } catch (Throwable e) {
            return createMissingDispatcher(e, factory.hintOnError());
        }
    }

    public static final Void throwIllegalState() {
        throw new IllegalStateException(Strings2.decode(""));
    }

    static final MissingMainDispatcher createMissingDispatcher(Throwable cause, String hintOnError) {
        if (ENABLED) {
            return new MissingMainDispatcher(cause, hintOnError);
        } else if (cause == null) {
            throwIllegalState();
            throw (new KotlinNothingValueException());
        } else {
            throw sneakyThrow(cause);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(cause).
        throw (T) thrown;
    }
}
