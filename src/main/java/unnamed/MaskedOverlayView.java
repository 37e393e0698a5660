/*
 * An overlay view that fills itself with a translucent black mask and cuts holes wherever a
 * listener draws. The listener draws into an offscreen layer, then the mask is painted with
 * SRC_OUT so it covers only the pixels the listener left empty. The listener can also consume
 * touches before normal dispatch. The mask's width and height come from the measure and
 * size-change callbacks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.FloatRange;

public class MaskedOverlayView extends View {
    private float maskAlpha = 0.75f;
    private Paint maskPaint;
    private int viewWidth;
    private int viewHeight;
    private DrawListener drawListener;

    public interface DrawListener {
        void onDraw2(Canvas canvas);

        boolean onTouchEvent(MotionEvent event);
    }

    public MaskedOverlayView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setFilterBitmap(true);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.BLACK);
        // SRC_OUT keeps the black source only where the destination is transparent and clears
        // everything else, so whatever the listener drew becomes a see-through hole.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // Reapplies the stored alpha to the new paint; the default 0.75 gives (int)(0.75 × 255) =
        // 191.
        setMaskAlpha(this.maskAlpha);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // If the listener returns true, it consumes the event and this view's normal dispatch is
        // skipped.
        if (this.drawListener != null && drawListener.onTouchEvent(event)) {
            return true;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        if (this.drawListener != null) {

            // The offscreen layer makes SRC_OUT blend only against the listener's output, not
            // against what lies behind the view.
            int checkpoint = canvas.saveLayer((RectF) null, (Paint) null, Canvas.ALL_SAVE_FLAG);
            this.drawListener.onDraw2(canvas);

            canvas.drawRect(0.0F, 0.0F, (float) viewWidth, (float) viewHeight, maskPaint);
            canvas.restoreToCount(checkpoint);
        }

        canvas.restore();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Rebuilds the paint after inflation; any maskAlpha set earlier survives because initPaint
        // reapplies it.
        initPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        this.viewWidth = newWidth;
        this.viewHeight = newHeight;
    }


    public void setDrawListener(DrawListener listener) {
        this.drawListener = listener;
    }

    public void setMaskAlpha(@FloatRange(from = 0.0D, to = 1.0D) float alpha) {
        this.maskAlpha = alpha;
        this.maskPaint.setAlpha((int) (alpha * 255.0F));
    }


    public void clearDrawListener() {
        this.drawListener = null;
    }
}
