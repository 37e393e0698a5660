package sg.bigo.ads.controller.request;

import androidx.annotation.NonNull;

import java.util.Map;

import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.net.NetRequest;
import sg.bigo.ads.controller.MetricsSink;
import sg.bigo.ads.controller.config.AdLoader;

/**
 * An ad request of one format: sends the load parameters of the slot with the common ones and
 * hands the answer or the error to its sink.
 */
public abstract class ReportingRequest extends BaseRequest<NetRequest> {
    protected final Map<String, Object> loadParams;
    protected final MetricsSink metricsSink;

    @SuppressWarnings("unchecked")
    public ReportingRequest(@NonNull Map loadParams, @NonNull Option2 config, @NonNull AdLoader controller,
            @NonNull MetricsSink metricsSink) {
        super(config, controller);
        this.loadParams = loadParams;
        this.metricsSink = metricsSink;
    }

    @Override
    protected void onError(int errorType, int errorCode, String errorMsg) {
        metricsSink.onError(getRequestId(), errorType, errorCode, errorMsg, loadParams);
    }

    @Override
    protected void onResult(@NonNull String data, @NonNull Map<String, Object> respMeta) {
        metricsSink.onSuccess(getRequestId(), data);
    }

    @Override
    protected void fillParams(@NonNull ParamSink sink) {
        for (Map.Entry<String, Object> entry : loadParams.entrySet()) {
            sink.put(entry.getKey(), entry.getValue());
        }
    }

    /** Whether the answer may be kept for a later show; feed ads are always fresh. */
    protected boolean isCacheEnabled() {
        return true;
    }
}
