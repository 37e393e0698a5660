/*
 * Declares drawing to a Canvas through a Matrix with an int value, and computing bounds into a
 * RectF with optional matrix application.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface MatrixRenderable extends NamedNode {

    public abstract void drawWithMatrix(Canvas canvas, Matrix matrix, int value);

    public abstract void applyBounds(RectF bounds, Matrix matrix, boolean applyMatrix);
}
