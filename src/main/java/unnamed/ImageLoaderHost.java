package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/** The process-wide image loader: holds the RequestManagerRetriever2 that hands each context its RequestManager. */
public final class ImageLoaderHost {
    private static volatile ImageLoaderHost instance;

    private final Context context;
    private final RequestManagerRetriever2 requestManagerRetriever;

    private ImageLoaderHost(@NonNull Context context, @NonNull RequestManagerRetriever2 requestManagerRetriever) {
        this.context = context;
        this.requestManagerRetriever = requestManagerRetriever;
    }

    @NonNull
    public static ImageLoaderHost get(@NonNull Context context) {
        if (instance == null) {
            synchronized (ImageLoaderHost.class) {
                if (instance == null) {
                    instance = new ImageLoaderHost(context.getApplicationContext(), new RequestManagerRetriever2(null));
                }
            }
        }
        return instance;
    }

    @NonNull
    public RequestManagerRetriever2 getRequestManagerRetriever() {
        return requestManagerRetriever;
    }

}
