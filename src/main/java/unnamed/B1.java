package unnamed;

public final class B1 {
    public static final B1 v1uBHa_y = new B1();
    private static final ThreadLocal<EventLoop> kC_6N43 = new ThreadLocal<>();

    private B1() {
    }

    public final void OQW(EventLoop scope) {
        kC_6N43.set(scope);
    }

    public final void g_3ahy0a() {
        kC_6N43.set(null);
    }

    // Returns the current thread's instance, creating and storing one on first access.
    public final EventLoop kC_6N43() {
        ThreadLocal<EventLoop> storage = kC_6N43;
        EventLoop existing = storage.get();
        if (existing == null) {
            existing = CurrentThreadKt.createThreadContext();
            storage.set(existing);
        }
        return existing;
    }

    public final EventLoop v1uBHa_y() {
        return kC_6N43.get();
    }
}
