package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The image requests of one activity, fragment or of the application, as RequestManagerRetriever hands
 * them out: follows its lifecycle, paused while stopped and closed once destroyed.
 */
public class RequestManager implements LifecycleListener {
    final ImageLoaderHost glide;
    final Context context;
    private final GuideAttachListener lifecycle;
    private final EventMarker treeNode;
    private boolean paused = true;
    private boolean destroyed;

    public RequestManager(@NonNull ImageLoaderHost glide, @NonNull GuideAttachListener lifecycle,
                          @NonNull EventMarker treeNode, @NonNull Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
        lifecycle.onAttached(this);
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    @Override
    public synchronized void onStart() {
        paused = false;
    }

    @Override
    public synchronized void onStop() {
        paused = true;
    }

    @Override
    public synchronized void onDestroy() {
        paused = true;
        if (!destroyed) {
            destroyed = true;
            lifecycle.onDetached(this);
        }
    }
}
