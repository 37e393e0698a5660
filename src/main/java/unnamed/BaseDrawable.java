/*
 * Abstract base for shapes drawn on a Canvas. It keeps a position, a size, a background color and
 * an alpha, plus a Rect built from them that contains() uses for hit testing. Subclasses supply
 * draw() and read the protected fields.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.FloatRange;

public abstract class BaseDrawable {
    private Rect bounds;
    protected int height, width, top, left;
    /**
     * Opaque black in ARGB form, where the top byte holds the alpha.
     */
    protected int backgroundColor = 0xff000000;
    @FloatRange(from = 0, to = 1)
    protected float alpha = 1;

    public BaseDrawable(int x1, int y1, int x2, int y2) {
        setBounds(x1, y1, x2, y2);
    }

    public abstract void draw(Canvas canvas);

    public boolean contains(int x, int y) {
        return getBounds().contains(x, y);
    }

    public Rect getBounds() {
        return this.bounds;
    }

    public BaseDrawable setAlpha(@FloatRange(from = 0, to = 1) float val) {
        this.alpha = val;
        return this;
    }

    // x2 and y2 are the width and height, measured from (x1, y1).
    public void setBounds(int x1, int y1, int x2, int y2) {
        this.left = x1;
        this.top = y1;
        this.width = Math.abs(x2);
        this.height = Math.abs(y2);
        // Example: setBounds(10, 20, 30, 40) gives Rect(10, 20, 40, 60), and contains() tests
        // points against this Rect.
        this.bounds = new Rect(x1, y1, x2 + x1, y2 + y1);
    }
}
