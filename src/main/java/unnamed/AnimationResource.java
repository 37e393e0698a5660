/*
 * Adapts a Glide GifDrawable as a drawable resource: it reports its class and byte size, stops and
 * recycles it on release, and prepares its first frame ahead of drawing.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class AnimationResource extends BaseDrawableResource<GifDrawable> {
    public AnimationResource(GifDrawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void recycle() {
        // Stopping comes first so the animation halts before its frames are released.
        drawable.stop();
        drawable.recycle();

    }

    @Override
    public void prepare() {
        drawable.getFirstFrame().prepareToDraw();
    }
}
