/*
 * Base for handlers that subclasses complete by reacting to a cancellation cause.
 */
package unnamed;

public abstract class CancelHandler extends kotlinx.coroutines.internal.kC_6N43 implements Transform {
    public abstract void onCancelled(Throwable cause);
}
