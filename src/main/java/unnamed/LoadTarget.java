package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/** What an image request loads into: its size, its request and the load's stages. */
public interface LoadTarget<R> extends LifecycleListener {
    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onLoadCleared(@Nullable Drawable placeholder);

    void getSize(IntPairConsumer callback);

    /** Drops a size callback handed to {@link #getSize} that is no longer wanted. */
    void onResourceReady(IntPairConsumer callback);

    void setRequest(@Nullable Request request);

    @Nullable
    Request getRequest();
}
