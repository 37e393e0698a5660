/*
 * Sets up a feed ad load on ReportingRequest. It adds the config's request sequence and the
 * current visibility state to the base parameters, and runs on the serial executor. Its timeout
 * comes from the device info's feedTimeout, and caching is turned off. All other loading and
 * reporting steps stay in the base class.
 */
package sg.bigo.ads.controller.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.lifecycle.ActivityTracker;
import sg.bigo.ads.common.net.NetRequest;
import sg.bigo.ads.common.http.TaskExecutor;
import sg.bigo.ads.controller.MetricsSink;
import sg.bigo.ads.controller.config.AdLoader;

import unnamed.StringDecoder2;

/**
 * Ad request for feed ad loading.
 */
public final class FeedRequest extends ReportingRequest {

    public FeedRequest(@NonNull Map loadParams, @NonNull Option2 config, @NonNull AdLoader controller,
            @NonNull MetricsSink metricsSink) {
        super(loadParams, config, controller, metricsSink);
    }

    @Override
    protected final void fillParams(@NonNull ParamSink sink) {
        // The base parameters go in first, then the two feed-specific entries.
        super.fillParams(sink);
        sink.put(StringDecoder2.decode(""), config.getRequestSequence());
        // Visible state of current activity.
        int visibility = ActivityTracker.getVisibilityState();
        sink.put(StringDecoder2.decode(""), visibility);
    }

    @Nullable
    @Override
    protected final ExecutorService getExecutor() {
        return TaskExecutor.getSerialExecutor();
    }

    @Override
    protected final long getTimeout() {
        // The base timeout is used only when no controller is set.
        return controller != null ? controller.cache.deviceInfo.feedTimeout : super.getTimeout();
    }

    @Override
    protected final boolean isCacheEnabled() {
        // Always false, so feed loads never use the base class's cache path.
        return false;
    }

    @NonNull
    @Override
    protected final NetRequest createRequest() {
        return controller.newRequest(StringDecoder2.decode(""));
    }
}
