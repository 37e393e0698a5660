package unnamed;

/**
 * A signed JSON request of the app's own server (DeviceIdClient's RequestBuilder): AbstractRequestRunner
 * under the names its subclasses use, sent with SignedRequest using the given connect, read and write
 * timeouts (-1: the client's default) and read with ApiResponseParser. build() sends it and returns the
 * filled response.
 */
public abstract class BaseRequest<T extends ApiResponse, P extends JsonModel> extends AbstractRequestRunner<T, P> {
    private final long connectTimeout;
    private final long readTimeout;
    private final long writeTimeout;

    protected BaseRequest(long connectTimeout, long readTimeout, long writeTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    protected abstract T buildRequest();

    protected abstract P buildParams();

    @Override
    protected final T createResponse() {
        return buildRequest();
    }

    @Override
    protected final P getParams() {
        return buildParams();
    }

    @Override
    protected BaseApiRequest<T> getResponseHandler() {
        return new ApiResponseParser<>();
    }

    @Override
    protected BaseRequest2 createClient(String url) {
        return new SignedRequest(url, connectTimeout, readTimeout, writeTimeout);
    }

    public final T build() {
        return execute();
    }
}
