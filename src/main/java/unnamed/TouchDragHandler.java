package unnamed;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.HashMap;

/**
 * The guide mask's drawing and touch hook: cuts a hole for each shown target and, when a touch
 * ends, tells which target (or none) it ended on. The mask takes every touch.
 */
public class TouchDragHandler implements MaskedOverlayView.DrawListener {

    public interface DragCallback {
        HashMap<Integer, GuideBuilder> getViewMap();

        void onEntrySelected(GuideBuilder target);
    }

    private final DragCallback callback;

    public TouchDragHandler(DragCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDraw2(Canvas canvas) {
        for (GuideBuilder target : callback.getViewMap().values()) {
            if (target != null && target.attached && !target.visible) {
                target.margins.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            callback.onEntrySelected(findTarget((int) event.getX(), (int) event.getY()));
        }
        return true;
    }

    private GuideBuilder findTarget(int x, int y) {
        for (GuideBuilder target : callback.getViewMap().values()) {
            if (target != null && target.attached && target.margins.contains(x, y)) {
                return target;
            }
        }
        return null;
    }
}
