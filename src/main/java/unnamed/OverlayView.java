/*
 * A full-size, high-elevation view that draws a list of ActionTargets over its parent's other
 * children and removes itself once hidden. requestRelayout marks the view hidden and asks the
 * parent for a layout. The layout-change listener registered on attach then removes the view from
 * its parent. reset clears the hidden state so the view can draw again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;

public class OverlayView extends View implements View.OnLayoutChangeListener {

    private boolean nodeTouchEnabled;
    private List<ActionTarget> items;
    private boolean hidden;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static OverlayView create(Context context) {
        OverlayView view = new OverlayView(context, null);
        // -1 is MATCH_PARENT for both dimensions, and the large elevation keeps the view drawn
        // above its siblings.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        view.setElevation(1000.0F);
        return view;
    }

    public void requestRelayout() {
        // The hidden guard means repeated calls request a layout only once.
        if (!hidden) {
            hidden = true;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestLayout();
            }
        }
    }

    public void reset() {
        hidden = false;
        nodeTouchEnabled = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup parent = (ViewGroup) getParent();
        // Removing the listener before adding it keeps a reattached view from registering it
        // twice.
        parent.removeOnLayoutChangeListener(this);
        parent.addOnLayoutChangeListener(this);
        // With no items to draw, the overlay hides itself straight away.
        if (items == null) {
            requestRelayout();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hidden) {
            // The save/restore pair sits outside the try, so the canvas state is restored even
            // when a target's draw throws.
            canvas.save();
            try {
                for (ActionTarget target : items) {
                    if (target != null) {
                        target.draw(canvas);
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            canvas.restore();
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Once hidden, the view removes itself on the parent's next layout pass.
        if (hidden) {
            ViewParent parent = getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) parent;
                vg.removeViewInLayout(this);
                vg.removeOnLayoutChangeListener(this);
                vg.invalidate();
            }
        }
    }

    public void setNodeTouchEnabled(boolean nodeTouchEnabled) {
        this.nodeTouchEnabled = nodeTouchEnabled;
    }

    public void setItems(List<ActionTarget> items) {
        this.items = items;
    }
}
