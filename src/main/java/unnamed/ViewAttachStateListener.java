/*
 * Declares callbacks run when a view attaches to or detaches from a window.
 */
package unnamed;

import android.view.View;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ViewAttachStateListener {
    void onViewAttachedToWindow(View v);

    void onViewDetachedFromWindow(View v);
}
