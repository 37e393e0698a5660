/*
 * Runs the request behind EventManager.reportEvents as a one-step coroutine. It returns early when
 * the device is offline or a request is already loading. Otherwise it marks loading, checks the
 * app key, and configures a ReportUploader with a profile-derived URL, device and app parameters,
 * and an optional joined id list. It then attaches resultCallback and enqueues a separate request
 * carrying the same sub_channel, ids and URL. It never suspends, so the result handling, including
 * clearing loading, happens later in the callback.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collection;
import java.util.List;

@DebugMetadata(
        c = "",
        f = "EventFactory.kt",
        l = {},
        m = "invokeSuspend"
)
final class ReportEventsAction extends ArityLambda implements Callback2<ContextProvider, CoroutineContinuation<? super Sentinel>, Object> {

    // Coroutine state; only 0 is handled, and any other value reaches the default branch and
    // throws.
    int label;

    // May be null; in that case no id parameter is added.
    final List<Integer> indexes;

    ReportEventsAction(List ids, CoroutineContinuation completion) {
        super(2, completion);
        this.indexes = ids;
    }

    @Override
    public final CoroutineContinuation<Sentinel> create(Object value, CoroutineContinuation<?> completion) {
        // Each run gets a fresh instance with the same ids, so label starts at 0.
        CoroutineContinuation action = (CoroutineContinuation) (new ReportEventsAction(indexes, (CoroutineContinuation) completion));
        return (CoroutineContinuation<Sentinel>) action;
    }

    @Override
    public final Object invoke(ContextProvider scope, CoroutineContinuation<? super Sentinel> completion) {
        // Builds a new instance and runs it straight away rather than running this one.
        return ((ReportEventsAction) (Object) create(scope, completion)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineHelpersKt.getSentinel();
            switch (this.label) {
                case 0: {
                    ResultKt2.throwOnFailure(result);
                    // When offline, it only logs and returns; loading is not touched.
                    if (!NetworkChecker.isConnected(EventManager.instance.getContext())) {
                        AppLog2.debugMulti(EventManager.getFullTag(), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""));
                        return Sentinel.instance;
                    } else if (EventManager.isLoading()) {
                        return Sentinel.instance;
                    } else {
                        // Set before any further checks; clearing it is left to resultCallback's
                        // success or failure path.
                        EventManager.setLoading(true);

                        try {
                            // Failures from the report call are ignored so they cannot stop the
                            // request.
                            AnalyticsReporter.INSTANCE.report(5);
                        } catch (Throwable ignored) {
                        }

                        RemoteSettings settings = EventManager.instance;
                        // An empty app key throws here, and sneakyThrow rethrows it to the
                        // coroutine machinery.
                        if (TextUtils.isEmpty(settings.getProfile().getAppKey())) {
                            throw new RuntimeException(StringDecoder2.decode(""));
                        } else {
                            AppLog2.debugMulti(EventManager.getFullTag(), EventManager.getTag(), StringDecoder2.decode(""), StringDecoder2.decode("") + settings.getProfile());
                            // The URL is the app key followed by the app id, passed through
                            // sanitizeUrl.
                            String url = UrlSanitizer.instance.sanitizeUrl(settings.getProfile().getAppKey() + settings.getProfile().getAppId());
                            // Hashes the current time in milliseconds to get a value for this
                            // request; the same value goes into the uploader parameters, the JSON
                            // parameters and the enqueued request, so all three match.
                            String sub_channel = settings.hashString(String.valueOf(System.currentTimeMillis()));
                            String channel = settings.getProfile().getChannel();
                            String versionName = settings.getProfile().getVersion();
                            ReportUploader manager = (new ReportUploader(settings.getContext(), EventManager.getFullTag())).setUrl(url);
                            manager.putParam(StringDecoder2.decode(""), channel);
                            manager.putParam(StringDecoder2.decode(""), versionName);
                            manager.putParam(StringDecoder2.decode(""), sub_channel);
                            manager.putParam(StringDecoder2.decode(""), DeviceInfoCollector.INSTANCE.getDeviceInfo(settings.getContext()));
                            manager.putParam(StringDecoder2.decode(""), DeviceInfoCollector.INSTANCE.getAppInfo(settings.getContext()));
                            manager.putParam(StringDecoder2.decode(""), DeviceIdUtil.getOrCreateDeviceId(settings.getContext()));
                            Collection collection = this.indexes;
                            String joined;
                            if (collection != null && !collection.isEmpty()) {
                                StringBuilder builder = new StringBuilder();

                                try {
                                    // Joins the ids with a separator placed after each element
                                    // except the last; for example, [4, 7, 12] gives 4, separator,
                                    // 7, separator, 12.
                                    for (Object indexed : CollectionUtils2.indexed(this.indexes)) {
                                        IndexedPair<?> item = (IndexedPair<?>) indexed;
                                        builder.append(((Number) item.getValue()).intValue());
                                        // Compares the position with size() - 1, so a one-element
                                        // list produces no separator.
                                        if (item.getIndex() != this.indexes.size() - 1) {
                                            builder.append(StringDecoder2.decode(""));
                                        }
                                    }
                                } catch (Exception ignore) {
                                }

                                String built = builder.toString();
                                IntrinsicChecks.checkNotNullExpressionValue(built, StringDecoder2.decode(""));
                                joined = built;
                            } else {
                                joined = "";
                            }

                            // An empty join result, from a null or empty list, leaves this
                            // parameter out entirely.
                            if (joined.length() > 0) {
                                manager.putParam(StringDecoder2.decode(""), joined.toString());
                            }

                            AppLog2.debugMulti(EventManager.getFullTag(), EventManager.getTag(), StringDecoder2.decode(""), StringDecoder2.decode("") + url, StringDecoder2.decode(""));
                            // These JSON parameters are what resultCallback later reads through
                            // getJsonParams.
                            manager.getJsonParams().put(StringDecoder2.decode(""), sub_channel);
                            manager.getJsonParams().put(StringDecoder2.decode(""), url);
                            // The callback must be attached here; it is the only path that clears
                            // loading once a request is underway.
                            manager.setListener(EventManager.getResultCallback());
                            RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                                    .addParam(StringDecoder2.decode(""), sub_channel)
                                    .addParam(StringDecoder2.decode(""), joined)
                                    .addParam(StringDecoder2.decode(""), url)
                                    .enqueue();
                            return Sentinel.instance;
                        }
                    }
                }
                default:
                    // Reached only if label is not 0.
                    throw new IllegalStateException(StringDecoder2.decode(""));
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught unchanged, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
