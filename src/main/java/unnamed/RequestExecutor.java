package unnamed;

import com.callevex.resea.MainApp;

import java.util.List;

public final class RequestExecutor {
    public static final RequestExecutor instance = new RequestExecutor();
    private static final String logTag = Strings2.decode("");

    private RequestExecutor() {
    }

    public final void enqueue(ApiRequest<?> request, PayCallback<PayResult> listener, PayFailListener successCallback, PayFailureListener errorCallback) {
        request.setDeviceInfo(DeviceInfoCollector.INSTANCE.getExtendedDeviceInfo(MainApp.Companion.getContext()));
        if (this.isLoggable()) {
            AppLog2.debug(logTag, Strings2.decode("") + request.getParams());
        }

        PayHttpClient.INSTANCE.requestAsync(request.getEndpoint(), request.getParams(), request.getOptions(), listener, successCallback, errorCallback);
    }

    public final void enqueueTyped(ApiRequest<?> request, PayCallback<PayListResult<PayInfo>> listener, PayFailListener successCallback, PayFailureListener errorCallback) {
        request.setDeviceInfo(DeviceInfoCollector.INSTANCE.getExtendedDeviceInfo(MainApp.Companion.getContext()));
        if (this.isLoggable()) {
            AppLog2.debug(logTag, Strings2.decode("") + request.getParams());
        }

        PayHttpClient.INSTANCE.requestAsyncList(request.getEndpoint(), request.getParams(), request.getOptions(), listener, successCallback, errorCallback);
    }

    public final boolean isLoggable() {
        return AppLog2.isEnabled();
    }

    public final List<ItemBundle.Item> query(TextToken command) {
        command.setDeviceInfo(DeviceInfoCollector.INSTANCE.getExtendedDeviceInfo(MainApp.Companion.getContext()));
        if (this.isLoggable()) {
            AppLog2.debug(logTag, Strings2.decode("") + command.getParams());
        }

        ItemBundle bundle = PayHttpClient.INSTANCE.requestSync(Strings2.decode(""), command.getParams(), command.getOptions());
        return bundle != null ? bundle.getItems() : null;
    }

    public final List<ItemBundle.Item> queryAll(QueryCommand command) {
        command.setDeviceInfo(DeviceInfoCollector.INSTANCE.getExtendedDeviceInfo(MainApp.Companion.getContext()));
        if (this.isLoggable()) {
            AppLog2.debug(logTag, Strings2.decode("") + command.getParams());
        }

        ItemBundle bundle = PayHttpClient.INSTANCE.requestSync(Strings2.decode(""), command.getParams(), command.getOptions());
        return bundle != null ? bundle.getItems() : null;
    }
}
