/*
 * Sets up a native ad load on ReportingRequest. The constructor passes every argument straight
 * through, and only two things are overridden: the upload executor and the NetRequest to send.
 * Parameters, timeout and results are handled by the base class.
 */
package sg.bigo.ads.controller.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.net.NetRequest;
import sg.bigo.ads.common.http.TaskExecutor;
import sg.bigo.ads.controller.MetricsSink;
import sg.bigo.ads.controller.config.AdLoader;

import unnamed.StringDecoder2;

/**
 * Ad request for native ad.
 */
public final class NativeRequest extends ReportingRequest {

    public NativeRequest(@NonNull Map loadParams, @NonNull Option2 config, @NonNull AdLoader controller,
            @NonNull MetricsSink metricsSink) {
        super(loadParams, config, controller, metricsSink);
    }

    @Nullable
    @Override
    protected final ExecutorService getExecutor() {
        return TaskExecutor.getUploadExecutor();
    }

    @NonNull
    @Override
    protected final NetRequest createRequest() {
        // The AdLoader builds the NetRequest from a decoded name.
        return controller.newRequest(StringDecoder2.decode(""));
    }
}
