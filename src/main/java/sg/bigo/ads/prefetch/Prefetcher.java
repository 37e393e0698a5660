/*
 * Both prefetch methods pass the same resolve loop to TaskDispatcher with 1, then post its Outcome
 * back with 2 to the caller's hooks. resolve makes one request per hop with automatic redirects
 * off, so each hop can be reported, and a non-http scheme ends the walk without a request. The
 * simple form maps the outcome onto Callback, and the request form onto Listener codes.
 */
package sg.bigo.ads.prefetch;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;

import sg.bigo.ads.common.thread.TaskDispatcher;

/**
 * Follows the redirects of a landing url off the main thread, to learn whether it ends in a web
 * page (which a WebView must load) or somewhere else, such as an app or a store.
 */
public final class Prefetcher {
    private Prefetcher() {
    }

    /**
     * Result of resolve: the last url reached, a code (0 left the web, 1 reached a 2xx page, 2
     * failed), an optional message, and whether a WebView is needed.
     */
    private static final class Outcome {
        String url;
        int code;
        String message;
        boolean web;
    }

    private static Outcome resolve(String start, long timeout, int maxRedirects, PrefetchRequest.Listener listener) {
        Outcome outcome = new Outcome();
        outcome.url = start;
        String current = start;
        // hop runs from 0 to maxRedirects, so a limit of 5 allows five redirects and six requests;
        // if the sixth request redirects too, the loop ends in failure.
        for (int hop = 0; hop <= maxRedirects; hop++) {
            String scheme = Uri.parse(current).getScheme();
            // Any scheme other than http or https, such as an app or store link, ends the walk
            // with code 0 and no request. Text with no scheme lands here too.
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                outcome.url = current;
                outcome.web = false;
                outcome.code = 0;
                return outcome;
            }
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(current).openConnection();
                // Redirects are followed by hand so that each hop reaches onRedirect, and so that
                // http-to-https hops, which HttpURLConnection does not follow itself, are still
                // taken.
                connection.setInstanceFollowRedirects(false);
                // The timeout applies to each hop separately, so the whole walk can take several
                // times as long.
                connection.setConnectTimeout((int) timeout);
                connection.setReadTimeout((int) timeout);
                connection.setRequestMethod("GET");
                int status = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                // A 3xx without a Location header is not treated as a redirect and ends the walk
                // as a page.
                if (status >= 300 && status < 400 && !TextUtils.isEmpty(location)) {
                    // Location is resolved against the current url, so relative values such as
                    // /next work.
                    String next = new URL(new URL(current), location).toString();
                    if (listener != null) {
                        listener.onRedirect(current, next, String.valueOf(status));
                    }
                    current = next;
                    continue;
                }
                outcome.url = current;
                outcome.web = true;
                // A 2xx status means a page to load (1); any other final status, such as 304 or
                // 404, counts as a failure (2), and the status becomes the message only from 400
                // up.
                outcome.code = status >= 200 && status < 300 ? 1 : 2;
                outcome.message = status >= 400 ? String.valueOf(status) : null;
                return outcome;
            } catch (Exception e) {
                outcome.url = current;
                outcome.web = true;
                outcome.code = 2;
                outcome.message = e.toString();
                return outcome;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        // Reached only when every allowed hop redirected.
        outcome.url = current;
        outcome.web = true;
        outcome.code = 2;
        outcome.message = "too many redirects";
        return outcome;
    }

    public static void prefetch(final Context context, final String url, final PrefetchRequest.Callback callback) {
        TaskDispatcher.post(1, new Runnable() {
            @Override
            public void run() {
                // The simple form uses fixed limits of 10 seconds and 5 redirects, with no
                // redirect listener.
                final Outcome outcome = resolve(url, 10000L, 5, null);
                TaskDispatcher.post(2, new Runnable() {
                    @Override
                    public void run() {
                        if (outcome.web) {
                            callback.onWebViewRequired(context, outcome.url, outcome.code, outcome.message);
                        } else {
                            callback.onResolved(Uri.parse(outcome.url).getHost(), outcome.url, outcome.message);
                        }
                    }
                });
            }
        });
    }

    public static void prefetch(final Context context, final PrefetchRequest request) {
        TaskDispatcher.post(1, new Runnable() {
            @Override
            public void run() {
                // The request's retries value is used as the redirect limit.
                final Outcome outcome = resolve(request.url, request.timeout, request.retries, request.listener);
                TaskDispatcher.post(2, new Runnable() {
                    @Override
                    public void run() {
                        // Without a listener the outcome is dropped.
                        if (request.listener != null) {
                            request.listener.onResult(context, outcome.url, outcome.code, outcome.message);
                        }
                    }
                });
            }
        });
    }
}
