/*
 * A FrameLayout that is built from a context alone, with no attribute set or style.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class SimpleFrameLayout extends FrameLayout {
    public SimpleFrameLayout(@NonNull Context context) {
        super(context);
    }
}
