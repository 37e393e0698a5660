/*
 * Resets the target using sweepAngle times horizontalOffset, then adds an arc in a square twice
 * that value wide, passing 180 and verticalOffset as its angles.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ArcEdgeTreatment extends BoundsDrawer {


    @Override
    public void drawBounds(@NonNull DrawTarget bounds, float verticalOffset, float horizontalOffset, float sweepAngle) {
        float start = sweepAngle * horizontalOffset;
        bounds.reset(0, start, 180F, 180F - verticalOffset);
        bounds.addArc(0, 0, sweepAngle * 2 * horizontalOffset, sweepAngle * 2 * horizontalOffset, 180F, verticalOffset);
    }
    float offset = -1;
}
