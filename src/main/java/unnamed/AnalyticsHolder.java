/*
 * Keeps one process-wide FirebaseAnalytics object, created on the first request from the
 * application context and reused after that. The singleton INSTANCE is a no-argument supplier
 * whose invoke delegates to getAnalytics, so it can be handed to lazy holders such as the one
 * RewardRecord builds.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder extends LambdaBase<FirebaseAnalytics> implements ResultSupplier<FirebaseAnalytics> {
    public static final AnalyticsHolder INSTANCE = new AnalyticsHolder();

    /**
     * Volatile so a thread that skips the lock in getAnalytics still sees a fully published
     * object.
     */
    private static volatile FirebaseAnalytics instance;
    public static final String ANALYTICS_KEY = StringDecoder2.decode("");
    private static final Object LOCK = new Object();

    AnalyticsHolder() {
        super(0);
    }

    @Override
    public final FirebaseAnalytics invoke() {
        return getAnalytics(Placeholder3.INSTANCE);
    }

    public static final void setInstance(FirebaseAnalytics firebaseAnalytics) {
        instance = firebaseAnalytics;
    }

    public static final FirebaseAnalytics getInstance() {
        return instance;
    }

    public static final FirebaseAnalytics getAnalytics(Placeholder3 app) {
        Intrinsics.checkNotNullParameter(app, StringDecoder2.decode(""));
        // Double-checked locking: the unlocked read skips the lock once set, and the re-read under
        // LOCK means concurrent first callers create only one object.
        if (instance == null) {
            synchronized (LOCK) {
                if (getInstance() == null) {
                    setInstance(com.google.firebase.analytics.FirebaseAnalytics.getInstance(ObjectFactory.createFor(Placeholder3.INSTANCE).getApplicationContext()));
                }
            }
        }
        // Re-reads the field and asserts it is non-null, so a setInstance(null) from another
        // thread after the check makes this throw.
        FirebaseAnalytics firebaseAnalytics = instance;
        Intrinsics.checkNotNull(firebaseAnalytics);
        return firebaseAnalytics;
    }
}
