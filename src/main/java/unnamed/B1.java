package unnamed;

public final class B1 {
    public static final B1 v1uBHa_y = new B1();
    private static final ThreadLocal<D8C5ZO> kC_6N43 = new ThreadLocal<>();

    private B1() {
    }

    public final void OQW(D8C5ZO scope) {
        kC_6N43.set(scope);
    }

    public final void g_3ahy0a() {
        kC_6N43.set(null);
    }

    // Returns the current thread's instance, creating and storing one on first access.
    public final D8C5ZO kC_6N43() {
        ThreadLocal<D8C5ZO> storage = kC_6N43;
        D8C5ZO existing = storage.get();
        if (existing == null) {
            existing = S_mh301.v1uBHa_y();
            storage.set(existing);
        }
        return existing;
    }

    public final D8C5ZO v1uBHa_y() {
        return kC_6N43.get();
    }
}
