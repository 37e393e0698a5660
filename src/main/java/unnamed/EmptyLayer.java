/*
 * Defines a layer that draws nothing and reports zero-size bounds, yet still goes through the base
 * layer's construction and bounds handling.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

public class EmptyLayer extends BaseLayer {

    EmptyLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override
    void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Do nothing
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParentTransformation) {
        super.getBounds(outBounds, parentMatrix, applyParentTransformation);
        // The base call runs first for its side effects. The bounds are then zeroed, so this layer
        // adds no area to any union.
        outBounds.set(0, 0, 0, 0);
    }
}
