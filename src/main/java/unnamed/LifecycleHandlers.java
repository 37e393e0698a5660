package unnamed;

public final class LifecycleHandlers {
    public static void onStart(LifecycleTarget target) {
    }

    public static void onReset(LifecycleTarget target) {
    }

    public static void onStop(LifecycleTarget target) {
    }
}
