/*
 * Acts as a main dispatcher that cannot run anything: every dispatch or dispatch check throws an
 * IllegalStateException built from the stored cause and hint, and toString reports the cause.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

// kotlinx MissingMainCoroutineDispatcher: stands for Dispatchers.Main when no main dispatcher could be
// made; every use fails with the cause.
final class MissingMainDispatcher extends MainCoroutineDispatcher {
    private final Throwable cause;
    private final String errorHint;

    MissingMainDispatcher(Throwable cause, String errorHint) {
        this.cause = cause;
        this.errorHint = errorHint;
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        // Returns itself, so code asking for the immediate dispatcher gets the same failing
        // behavior.
        return this;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        throw missing();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        throw missing();
    }

    private IllegalStateException missing() {
        // With no cause the message says the module is missing; with a cause it says
        // initialization failed, appends the hint after a period if present, and chains the cause.
        if (cause == null) {
            return new IllegalStateException("Module with the Main dispatcher is missing");
        }
        return new IllegalStateException("Module with the Main dispatcher had failed to initialize"
                + (errorHint != null ? ". " + errorHint : ""), cause);
    }

    @Override
    public String toString() {
        return "Dispatchers.Main[missing" + (cause != null ? ", cause=" + cause : "") + "]";
    }
}
