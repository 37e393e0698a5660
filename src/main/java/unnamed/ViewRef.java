package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/** A view held without keeping it alive. */
public final class ViewRef extends WeakReference<View> {
    public ViewRef(View view) {
        super(view);
    }
}
