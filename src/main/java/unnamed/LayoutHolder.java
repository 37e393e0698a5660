/*
 * Holds a view inflated from a layout resource using the parent's context, together with an aspect
 * ratio that each subclass supplies.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public abstract class LayoutHolder {
    private final int layoutId;
    private final View view;

    public LayoutHolder(ViewGroup parent, @LayoutRes int layoutId) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder2.decode(""));
        this.layoutId = layoutId;
        // attachToRoot is false, so the parent supplies layout params, but adding the view to a
        // parent is left to the caller.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder2.decode(""));
        this.view = inflate;
    }

    public final View getView() {
        return this.view;
    }

    public abstract float getAspectRatio();
}
