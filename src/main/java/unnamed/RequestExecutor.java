/*
 * A singleton that sends request objects through PayHttpClient after adding extended device
 * information taken from the application context. Each method first attaches that info, then logs
 * the request JSON when AppLog2 logging is on, then sends it. enqueue and enqueueTyped pass the
 * endpoint, JSON and enabled flag to the async client with three callbacks. query and queryAll
 * make a synchronous call and return its item list.
 */
package unnamed;

import com.callevex.resea.MainApp;

import java.util.List;

public final class RequestExecutor {
    public static final RequestExecutor instance = new RequestExecutor();
    private static final String logTag = Strings2.decode("");

    private RequestExecutor() {
    }

    public final void enqueue(PayRequest<?> request, PayCallback<TimedMessage> listener, PayFailListener successCallback, PayFailureListener errorCallback) {
        // Device info is added before toJsonString runs, so both the log line and the sent body
        // include it.
        request.putObject(DeviceInfoCollector.INSTANCE.getExtendedDeviceInfo(MainApp.Companion.getContext()));
        if (this.isLoggable()) {
            AppLog2.debug(logTag, Strings2.decode("") + request.toJsonString());
        }

        PayHttpClient.INSTANCE.requestAsync(request.getEndpoint(), request.toJsonString(), request.isEnabled(), listener, successCallback, errorCallback);
    }

    public final void enqueueTyped(PayRequest<?> request, PayCallback<CacheEntry<ResourceKey>> listener, PayFailListener successCallback, PayFailureListener errorCallback) {
        request.putObject(DeviceInfoCollector.INSTANCE.getExtendedDeviceInfo(MainApp.Companion.getContext()));
        if (this.isLoggable()) {
            AppLog2.debug(logTag, Strings2.decode("") + request.toJsonString());
        }

        // Same steps as enqueue; only the client method and the listener's result type differ.
        PayHttpClient.INSTANCE.requestAsyncList(request.getEndpoint(), request.toJsonString(), request.isEnabled(), listener, successCallback, errorCallback);
    }

    public final boolean isLoggable() {
        return AppLog2.isEnabled();
    }

    public final List<ItemBundle.Item> query(TextToken command) {
        command.putObject(DeviceInfoCollector.INSTANCE.getExtendedDeviceInfo(MainApp.Companion.getContext()));
        if (this.isLoggable()) {
            AppLog2.debug(logTag, Strings2.decode("") + command.toJsonString());
        }

        // A null bundle from the client gives a null list, not an empty one, so callers have to
        // check for null.
        ItemBundle bundle = PayHttpClient.INSTANCE.requestSync(Strings2.decode(""), command.toJsonString(), command.isEnabled());
        return bundle != null ? bundle.getItems() : null;
    }

    public final List<ItemBundle.Item> queryAll(ValueQuery command) {
        command.putObject(DeviceInfoCollector.INSTANCE.getExtendedDeviceInfo(MainApp.Companion.getContext()));
        if (this.isLoggable()) {
            AppLog2.debug(logTag, Strings2.decode("") + command.toJsonString());
        }

        ItemBundle bundle = PayHttpClient.INSTANCE.requestSync(Strings2.decode(""), command.toJsonString(), command.isEnabled());
        return bundle != null ? bundle.getItems() : null;
    }
}
