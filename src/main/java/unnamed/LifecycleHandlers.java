/*
 * Three static hooks that take a TaskChainListener and do nothing with it.
 */
package unnamed;

public final class LifecycleHandlers {
    public static void onStart(TaskChainListener target) {
    }

    public static void onReset(TaskChainListener target) {
    }

    public static void onStop(TaskChainListener target) {
    }
}
