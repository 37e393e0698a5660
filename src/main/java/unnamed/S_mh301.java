package unnamed;

// kotlinx EventLoopKt under the obfuscated name S_mh301: v1uBHa_y() creates the event loop of the current thread.
public final class S_mh301 {
    private S_mh301() {
    }

    public static EventLoop v1uBHa_y() {
        return CurrentThreadKt.createThreadContext();
    }
}
