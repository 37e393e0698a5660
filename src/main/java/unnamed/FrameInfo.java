/*
 * A reusable holder for one keyframe interval: its start and end frames and values, a start time
 * and two points. set overwrites all seven fields at once and returns the same object, so one
 * instance can be refilled and chained.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public class FrameInfo<T> {
    private float startFrame, endFrame;
    private T startValue, endValue;
    private float startTime;
    private float startPoint, endPoint;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public FrameInfo<T> set(float startFrame, float endFrame,
                           T startValue, T endValue,
                           float startTime,
                           float startPoint, float endPoint) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startTime = startTime;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        return this;
    }
}
