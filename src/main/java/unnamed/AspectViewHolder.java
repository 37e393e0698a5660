/*
 * Base holder for an inflated layout view that always reports a fixed aspect ratio and leaves
 * binding an indexed SpinSlice record to subclasses.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public abstract class AspectViewHolder extends LayoutHolder {
    @Override
    public float getAspectRatio() {
        return 0.63f;
    }

    public abstract void bind(int index, SpinSlice record);

    public AspectViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        super(parent, layoutRes);
        Intrinsics.checkNotNullParameter(parent, StringDecoder2.decode(""));
    }
}
