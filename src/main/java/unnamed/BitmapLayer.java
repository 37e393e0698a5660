/*
 * Draws one bitmap as a layer, sized at construction to the bitmap's width and height. draw
 * applies the layer's scale, rotation, translation and alpha. release drops the bitmap so that
 * later draws return early.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 图片图层
 */
public class BitmapLayer extends ActionTarget {

    // 图片图层 位图
    private Bitmap bitmap;

    /**
     * The bitmap must be non-null here, because its dimensions are read immediately.
     */
    public BitmapLayer(Bitmap bitmap) {
        this.bitmap = bitmap;
        setHeight(bitmap.getHeight());
        setWidth(bitmap.getWidth());
    }

    @Override
    protected void draw(Canvas canvas, Matrix transform, Paint paint) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        // 固定顺序缩放,旋转,定位
        transform.preScale(getScaleX(), getScaleY(), getPivotX(), getPivotY());
        // Each step pre-concatenates onto the caller's matrix, which is changed in place; points
        // are therefore translated first, then rotated, then scaled.
        transform.preRotate(getRotation(), getPivotX(), getPivotY());
        transform.preTranslate(getTranslationX(), getTranslationY());

        // Alpha in 0..1 becomes 0..255, truncated; for example, 0.5 gives 127.
        paint.setAlpha((int) (getAlpha() * 255));

        canvas.drawBitmap(bitmap, transform, paint);
    }

    @Override
    public void release(ProgressAnimator progressAnimator) {
        this.bitmap = null;
    }
}
