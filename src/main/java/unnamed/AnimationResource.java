package unnamed;

import androidx.annotation.NonNull;

public class AnimationResource extends BaseDrawableResource<FrameAnimationDrawable> {
    public AnimationResource(FrameAnimationDrawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<FrameAnimationDrawable> getResourceClass() {
        return FrameAnimationDrawable.class;
    }

    @Override
    public int getSize() {
        return drawable.getByteSize();
    }

    @Override
    public void recycle() {
        drawable.stop();
        drawable.release();

    }

    @Override
    public void prepare() {
        drawable.getFirstFrame().prepareToDraw();
    }
}
