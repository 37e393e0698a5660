/*
 * drawRect reduces a RectF to one float through the supplied RectFunction, then passes that value,
 * together with the target, pixel height and baseline, to drawBounds.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public class BoundsDrawer {

    public void drawRect(@NonNull DrawTarget drawTarget, float heightPx, float baseline, @NonNull RectF bounds, @NonNull RectFunction metricInset) {
        float height = metricInset.measure(bounds);
        drawBounds(drawTarget, heightPx, baseline, height);
    }

    public void drawBounds(@NonNull DrawTarget drawTarget, float heightPx, float baseline, float height) {
        throw null;
    }
}
