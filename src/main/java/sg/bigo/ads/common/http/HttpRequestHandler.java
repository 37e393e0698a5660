/*
 * Runs HTTP requests on HttpURLConnection and reports each outcome to a RequestCallback. execute
 * and enqueue hand the work to a TaskExecutor, while executeSync runs it on the calling thread.
 * All three build a RequestSession and pass it to performRequest. performRequest follows a
 * redirect by recursing on a new session, turns unsuccessful codes and exceptions into errors, and
 * otherwise parses the stream into a Response. One RedirectHostResolver is shared by every session
 * the handler creates, so host aliases learned on one request apply to later ones.
 */
package sg.bigo.ads.common.http;

import android.net.TrafficStats;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.InputStream;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.net.HttpError;
import sg.bigo.ads.common.net.NetworkClient;
import sg.bigo.ads.common.net.NetworkError;
import sg.bigo.ads.common.net.RedirectException;
import sg.bigo.ads.common.net.RequestCallback;
import sg.bigo.ads.common.net.RequestInfo;
import sg.bigo.ads.common.net.RequestListener;
import sg.bigo.ads.common.request.AbstractRequest;
import sg.bigo.ads.common.net.response.Response;
import sg.bigo.ads.common.net.response.StreamResponse;
import sg.bigo.ads.common.utils.FileUtils;

import unnamed.StringDecoder2;

public final class HttpRequestHandler implements NetworkClient {
    @Nullable
    private final Option2 config;

    /**
     * Shared by every session of this handler, including those on executor threads. registerAlias
     * writes to it on redirects, and RequestSession reads it when setting headers.
     */
    private final RedirectHostResolver hostResolver;

    public HttpRequestHandler(@Nullable Option2 config) {
        this.hostResolver = new RedirectHostResolver();
        this.config = config;
        TaskExecutor.prepare();
    }

    /**
     * closeWhenDone decides who owns the connection on success. With true, the finally block
     * closes the stream and disconnects. With false, both stay open and a ConnectionCloser goes to
     * the StreamResponse instead. Redirects, HTTP errors and exceptions set releaseAlways, so this
     * frame releases its own resources in those cases either way.
     */
    private void performRequest(@NonNull RequestSession requestSession, @NonNull RequestCallback<AbstractRequest, Response> callback, boolean closeWhenDone) {
        HttpResponse httpResponse = null;
        Closeable streamToClose = null;
        // set when the stream and connection must be released even if closeWhenDone is false
        boolean releaseAlways = false;
        // Tags this thread's traffic for TrafficStats. finally clears it, and a recursive redirect
        // call sets and clears it again on the same thread before this frame returns.
        TrafficStats.setThreadStatsTag(9999000);
        try {
            // Any exception from building the response or reading it is caught below and reported
            // as a NetworkError.
            httpResponse = new HttpResponse(requestSession);
            HttpResponse.RedirectResult redirect = httpResponse.getRedirect();
            if (redirect != null) {
                callback.onRedirect(requestSession.request, redirect.location, redirect.responseCode);
                // Only a redirect with errorCode 0 and a target URL is followed. Otherwise the
                // callback has already heard of it, and the response is judged by its code like
                // any other.
                if (redirect.errorCode == 0 && redirect.url != null) {
                    // currentUrl is always the first session's URL, because redirect sessions copy
                    // it unchanged. So every hop registers an alias from the original host.
                    this.hostResolver.registerAlias(requestSession.currentUrl, redirect.url);
                    try {
                        RequestSession redirectSession = requestSession.redirectTo(redirect.url);
                        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + redirect.url);
                        // The request object is shared with the redirect session, so this param is
                        // cleared on it before the new session opens its connection.
                        if (requestSession.hostOverridden) {
                            requestSession.request.clearParam(StringDecoder2.decode(""));
                        }
                        // The redirect session runs synchronously on this thread and reports to
                        // the same callback. Its own finally releases its connection, and
                        // releaseAlways makes this frame disconnect the redirect response's
                        // connection.
                        performRequest(redirectSession, callback, closeWhenDone);
                        releaseAlways = true;
                        return;
                    } catch (RedirectException ignored) {
                        // the redirect is not followed; the response itself is handled below
                    }
                }
            }
            if (!callback.isSuccessful(requestSession.request, httpResponse.responseCode)) {
                // A message from the redirect result is preferred; otherwise the error body is
                // read as the message. The error stream is recorded so finally closes it.
                String message = redirect != null ? redirect.message : null;
                InputStream errorStream = httpResponse.connection.getErrorStream();
                streamToClose = errorStream;
                if (TextUtils.isEmpty(message)) {
                    message = FileUtils.readToString(errorStream);
                }
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(message)) {
                    sb.append(message);
                    sb.append(StringDecoder2.decode(""));
                }
                sb.append(StringDecoder2.decode(""));
                sb.append(httpResponse.responseCode);
                sb.append(StringDecoder2.decode(""));
                AdLogger.log(0, StringDecoder2.decode(""), requestSession + StringDecoder2.decode("") + httpResponse.responseCode + StringDecoder2.decode(""));
                // Sent as HttpError, so deliverError counts it as a server response rather than a
                // failed request.
                deliverError(callback, requestSession, new HttpError(httpResponse.responseCode, sb.toString()));
                releaseAlways = true;
                return;
            }
            AdLogger.print(0, 3, StringDecoder2.decode(""), requestSession + StringDecoder2.decode("") + httpResponse.responseCode + StringDecoder2.decode(""));
            InputStream inputStream = httpResponse.getInputStream();
            streamToClose = inputStream;
            // With closeWhenDone false, the stream and connection outlive this method, so a
            // ConnectionCloser travels with the StreamResponse and lets its holder disconnect
            // later. With true, null is passed because finally releases both.
            Response response = callback.parseResponse(new StreamResponse(requestSession.request.type, httpResponse.responseCode, inputStream, httpResponse.headers, closeWhenDone ? null : new ConnectionCloser(httpResponse)));
            deliverResponse(callback, requestSession, response);
        } catch (Exception e) {
            // A SocketTimeoutException maps to 702 and a ConnectTimeoutException to 701. Any other
            // exception, including one thrown by parseResponse, maps to 700.
            int errorCode = e instanceof SocketTimeoutException ? 702 : e instanceof ConnectTimeoutException ? 701 : 700;
            deliverError(callback, requestSession, new NetworkError(errorCode, e));
            AdLogger.log(0, StringDecoder2.decode(""), requestSession + StringDecoder2.decode("") + e.getMessage());
            releaseAlways = true;
        } finally {
            // After a success with closeWhenDone false, nothing is released here; the input stream
            // and connection stay with the returned Response.
            if (closeWhenDone || releaseAlways) {
                FileUtils.closeQuietly(streamToClose);
                if (httpResponse != null) {
                    httpResponse.connection.disconnect();
                }
            }
            TrafficStats.clearThreadStatsTag();
        }
    }

    /**
     * Defers the disconnect for a connection whose stream was handed out open. close only
     * disconnects and leaves the stream to whoever holds it.
     */
    static final class ConnectionCloser implements Closeable {

        private final HttpResponse httpResponse;

        public ConnectionCloser(HttpResponse httpResponse) {
            this.httpResponse = httpResponse;
        }

        @Override
        public final void close() {
            HttpResponse httpResponse = this.httpResponse;
            if (httpResponse != null) {
                httpResponse.connection.disconnect();
            }
        }
    }

    private static void deliverResponse(@NonNull RequestCallback<AbstractRequest, Response> callback, @NonNull RequestSession requestSession, @NonNull Response response) {
        // RequestInfo is updated only by the first session, so a redirected chain counts one
        // server response rather than one per hop.
        if (!requestSession.isRedirect()) {
            requestSession.request.info.onServerResponded();
        }
        callback.onResponse(requestSession.request, response);
    }

    private static void deliverError(@NonNull RequestCallback<AbstractRequest, Response> callback, @NonNull RequestSession requestSession, @NonNull NetworkError error) {
        if (!requestSession.isRedirect()) {
            RequestInfo requestInfo = requestSession.request.info;
            // The class checks are exact. A plain NetworkError marks the request failed, an
            // HttpError marks that the server answered, and any other subclass leaves RequestInfo
            // unchanged. The callback is told in every case.
            if (error.getClass() == NetworkError.class) {
                requestInfo.onRequestFailed();
            } else if (error.getClass() == HttpError.class) {
                requestInfo.onServerResponded();
            }
        }
        callback.onError(requestSession.request, error);
    }

    @Override
    public final void execute(@NonNull final AbstractRequest request, @NonNull final RequestCallback callback) {
        // Runs on request.executor through a TaskExecutor with closeWhenDone true, so the
        // connection is released once the callback has been given the result.
        new TaskExecutor(request.executor, request, callback) {
            @Override
            protected final void onExecute(AbstractRequest request, RequestListener callback) {
                HttpRequestHandler.this.executeRequest(request, (RequestCallback) callback, true);
            }
        }.start();
    }

    final void executeRequest(@NonNull AbstractRequest request, @NonNull RequestCallback<AbstractRequest, Response> callback, boolean closeWhenDone) {
        performRequest(new RequestSession(request, this.hostResolver, this.config), callback, closeWhenDone);
    }

    @Override
    public final void enqueue(@NonNull final AbstractRequest request, @NonNull final RequestCallback callback) {
        // Takes the same path as execute: a TaskExecutor task with closeWhenDone true.
        new TaskExecutor(request.executor, request, callback) {
            @Override
            protected final void onExecute(AbstractRequest request, RequestListener callback) {
                HttpRequestHandler.this.executeRequest(request, (RequestCallback) callback, true);
            }
        }.start();
    }

    @Override
    public final void executeSync(@NonNull AbstractRequest request, @NonNull RequestCallback callback) {
        // Runs on the caller's thread with closeWhenDone false. A successful Response keeps its
        // stream and connection open until its ConnectionCloser is closed.
        executeRequest(request, callback, false);
    }
}
