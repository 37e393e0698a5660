/*
 * Hands event names to RequestFactoryKt and returns its builder, which the caller fills and sends.
 */
package unnamed;

/** The app's entry to its analytics events (see RequestFactoryKt). */
public final class Analytics {
    private Analytics() {
    }

    public static EventBuilder createRequest(String name) {
        return RequestFactoryKt.createRequest(name);
    }

    public static EventBuilder createRequestForUrl(String name) {
        return RequestFactoryKt.createRequestForUrl(name);
    }

    /**
     * An alias of createRequest; both call the same factory method.
     */
    public static EventBuilder event(String name) {
        return RequestFactoryKt.createRequest(name);
    }
}
