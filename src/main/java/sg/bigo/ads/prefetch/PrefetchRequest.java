package sg.bigo.ads.prefetch;

import android.content.Context;

/** A landing url to resolve ahead of the click: where it redirects to, and who hears about it. */
public final class PrefetchRequest {
    /** Hears the outcome: code 0 resolved, 1 needs a WebView, 2 failed; and each redirect. */
    public interface Listener {
        void onResult(Context context, String url, int code, String message);

        void onRedirect(String source, String dest, String type);
    }

    /** Hears whether the url ends in a page (a WebView must load it) or elsewhere (an app, a store). */
    public interface Callback {
        void onWebViewRequired(Context context, String redirectUrl, int code, String errMsg);

        void onResolved(String host, String targetUrl, String msg);
    }

    /** Hears the life of the landing page opened for the url. */
    public interface EventCallback {
        void onStart();

        void onResume();

        void onClick();

        void onClose();

        void onComplete();

        void onFinish();
    }

    public final String url;
    public final EventCallback tracker;
    public final Listener listener;
    public final int type;
    public final long timeout;
    public final int retries;
    public final int flags;

    PrefetchRequest(Builder builder) {
        this.url = builder.url;
        this.tracker = builder.tracker;
        this.listener = builder.listener;
        this.type = builder.type;
        this.timeout = builder.timeout;
        this.retries = builder.retries;
        this.flags = builder.flags;
    }

    public static final class Builder {
        public String url;
        public EventCallback tracker;
        public Listener listener;
        public int type;
        public long timeout = 10000L;
        public int retries = 5;
        public int flags;

        public PrefetchRequest build() {
            return new PrefetchRequest(this);
        }
    }
}
