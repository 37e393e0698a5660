package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

final class AnalyticsHolder extends LambdaBase<FirebaseAnalytics> implements ResultSupplier<FirebaseAnalytics> {
    public static final AnalyticsHolder INSTANCE = new AnalyticsHolder();

    AnalyticsHolder() {
        super(0);
    }

    @Override
    public final FirebaseAnalytics invoke() {
        return AnalyticsAccess.getAnalytics(Placeholder3.INSTANCE);
    }
}
