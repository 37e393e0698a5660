package unnamed;

// Hooks that intentionally do nothing.
public class Hooks {
    public static void onEventA(int data) {
    }

    public static void onEventB(int data) {
    }

    public static void onEventC(int data) {
    }
}
