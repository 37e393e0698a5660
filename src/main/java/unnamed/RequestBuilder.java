/*
 * Assembles a request from an id and three numeric ids passed to BaseRequest. Parameters are
 * gathered into a JSON object that is created on first use. The base URL and path come from
 * JsonConfig. The body wraps the gathered parameters, and the response handler is a
 * TaskStatusParser built with this request's id.
 */
package unnamed;

import org.json.JSONObject;

public final class RequestBuilder extends BaseRequest<TaskStatusParser, JsonExtrasBody> {
    private final long requestId;
    private JSONObject params;

    public RequestBuilder(long requestId, long appId, long moduleId, long updateTime) {
        super(appId, moduleId, updateTime);
        this.requestId = requestId;
    }

    // Bits 2, 4 and 8 of defaultsMask replace the matching id with -1.
    public RequestBuilder(long requestId, long appId, long moduleId, long updateTime, int defaultsMask, DefaultParamsMarker marker) {
        // For example, a defaultsMask of 6 sets bits 2 and 4, so appId and moduleId become -1
        // while updateTime is kept.
        this(requestId, (defaultsMask & 2) != 0 ? -1L : appId, (defaultsMask & 4) != 0 ? -1L : moduleId,
                (defaultsMask & 8) != 0 ? -1L : updateTime);
    }

    public final RequestBuilder addParam(String key, Object value) {
        try {
            IntrinsicChecks.checkNotNullParameter(key, StringDecoder2.decode(""));
            IntrinsicChecks.checkNotNullParameter(value, StringDecoder2.decode(""));
            if (this.params == null) {
                this.params = new JSONObject();
            }

            JSONObject params = this.params;
            IntrinsicChecks.checkNotNull(params);
            // Putting a key that already exists replaces its earlier value.
            params.put(key, value);
            return this;
        } catch (Throwable thrown) {
            // The throw statement tells the compiler that this path never returns. Checked errors
            // such as JSONException from put reach the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected String getBaseUrl() {
        return JsonConfig.INSTANCE.getPrefix();
    }

    @Override
    protected JsonExtrasBody buildParams() {
        // If addParam was never called, params is still null when it is handed to the body.
        return new JsonExtrasBody(this.params);
    }

    @Override
    protected String getPath() {
        return JsonConfig.INSTANCE.getCode();
    }

    @Override
    protected TaskStatusParser buildRequest() {
        return new TaskStatusParser(this.requestId);
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased, so the
        // original throwable propagates unchanged.
        throw (T) thrown;
    }
}
