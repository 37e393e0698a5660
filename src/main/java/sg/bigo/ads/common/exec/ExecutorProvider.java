package sg.bigo.ads.common.exec;

/** The request type of file downloads that the SDK keeps. */
public final class ExecutorProvider {
    public static final int FILE = 5;

    private ExecutorProvider() {
    }

    public static int getExecutor() {
        return FILE;
    }
}
