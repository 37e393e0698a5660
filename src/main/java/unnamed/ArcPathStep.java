/*
 * Draws an arc step on a DrawTarget by resetting it at (0, r), with r equal to weight times scale,
 * then drawing a line to (r sin angle, r cos angle); an angle of 90 ends at (r, 0).
 */
package unnamed;

import androidx.annotation.NonNull;

public class ArcPathStep extends BoundsDrawer {
    float lastAngle = -1.0f;

    @Override // unnamed.BoundsDrawer
    public void drawBounds(@NonNull DrawTarget drawTarget, float angle, float scale, float weight) {
        drawTarget.reset(0.0f, weight * scale, 180.0f, 180.0f - angle);
        drawTarget.lineTo((float) (Math.sin(Math.toRadians(angle)) * weight * scale), (float) (Math.sin(Math.toRadians(90.0f - angle)) * weight * scale));
    }
}
