/*
 * Base LoadTarget that only stores the Request passed to setRequest and returns it from
 * getRequest. Every load and lifecycle callback is empty, so subclasses override just the ones
 * they need.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

@Deprecated
public abstract class LifecycleTarget<Z> implements LoadTarget<Z>
{
    /**
     * Null until setRequest is called.
     */
    private Request request;

    @Override
    public void setRequest(@Nullable final Request request) {
        this.request = request;
    }

    @Override
    public void onLoadStarted(@Nullable final Drawable drawable) {
    }

    @Override
    @Nullable
    public Request getRequest() {
        return this.request;
    }

    @Override
    public void onLoadCleared(@Nullable final Drawable drawable) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onLoadFailed(@Nullable final Drawable drawable) {
    }
}
