package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * A drawn layer of the overlay (OverlayView draws them; overlay actions move, scale and fade
 * them). Its position is the point the pivot sits on; the pivot is a fraction of its size.
 */
public abstract class ActionTarget extends ProgressAnimator {
    /** translationX/Y: the position; pivotX/Y: the pivot as fractions of width and height. */
    public final TransformState transform = new TransformState();
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private float width;
    private float height;
    private float alpha = 1f;

    protected ActionTarget() {
        transform.visible = true;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setPosition(float x, float y) {
        setTranslation(x, y);
    }

    public void setTranslation(float x, float y) {
        transform.translationX = x;
        transform.translationY = y;
    }

    /** Sets the pivot; relative: as fractions of the size (else in pixels). */
    public void setPivot(float x, float y, boolean relative) {
        transform.pivotX = relative || width == 0f ? x : x / width;
        transform.pivotY = relative || height == 0f ? y : y / height;
    }

    public void setScale(float scaleX, float scaleY) {
        transform.scaleX = scaleX;
        transform.scaleY = scaleY;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = Math.max(0f, Math.min(1f, alpha));
    }

    /** Left edge in the canvas: the position less the pivot's share of the width. */
    public float getTranslationX() {
        return transform.translationX - transform.pivotX * width;
    }

    public float getTranslationY() {
        return transform.translationY - transform.pivotY * height;
    }

    /** The pivot in the canvas: the position. */
    public float getPivotX() {
        return transform.translationX;
    }

    public float getPivotY() {
        return transform.translationY;
    }

    public float getScaleX() {
        return transform.scaleX;
    }

    public float getScaleY() {
        return transform.scaleY;
    }

    public float getRotation() {
        return transform.rotation;
    }

    public void draw(Canvas canvas) {
        if (!transform.visible || alpha <= 0f) {
            return;
        }
        matrix.reset();
        paint.setAlpha(255);
        draw(canvas, matrix, paint);
    }

    protected abstract void draw(Canvas canvas, Matrix transform, Paint paint);

    /** Lets go of what the layer holds once its overlay is done. */
    public void release(ProgressAnimator owner) {
    }
}
