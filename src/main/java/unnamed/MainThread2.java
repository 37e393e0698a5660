package unnamed;

public final class MainThread2 {
    public static final MainThread2 INSTANCE = new MainThread2();

    private MainThread2() {
    }

    public final void post(Runnable act) {
        IntrinsicChecks.W9k5J9(act, Strings2.decode(""));
        if (AppLog2.isEnabled()) {
            act.run();
        }
    }
}
