/*
 * Default path step: addStep draws a straight line to (step, 0), ignoring angle and weight, and
 * isClosed answers false.
 */
package unnamed;

import androidx.annotation.NonNull;

public class PathStep {
    public void addStep(float step, float angle, float weight, @NonNull DrawTarget drawTarget) {
        drawTarget.lineTo(step, 0.0f);
    }

    boolean isClosed() {
        return false;
    }
}
