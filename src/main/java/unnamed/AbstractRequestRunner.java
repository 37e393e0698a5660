/*
 * Runs one request from values supplied by a subclass. execute builds and sanitizes the URL, has
 * createClient make a client for it, sends getParams() together with a fresh response object and
 * the handler, and returns that same response object.
 */
package unnamed;

public abstract class AbstractRequestRunner<T extends ApiResponse,P extends JsonModel> {
    protected abstract T createResponse();

    protected abstract BaseApiRequest<T> getResponseHandler();

    protected abstract String getPath();
    protected abstract String getBaseUrl();
    protected abstract P getParams();

    protected abstract BaseRequest2 createClient(String url);

    private String buildUrl(){
        String path = getPath();
        // A null path is joined as an empty string, so only the base URL is used.
        String targetUrl = UrlBuilder.build(path == null ? "" : path, getBaseUrl());
        return UrlSanitizer.instance.sanitizeUrl(targetUrl);
    }

    public T execute(){
        T result = createResponse();
        createClient(buildUrl()).send(getParams(),result,getResponseHandler());
        return result;
    }
}
