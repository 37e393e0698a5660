/*
 * Image view that clips its drawing to a rounded rectangle whose four corner radii are read from
 * XML attributes. init reads a shared radius and the four corners, and any corner left at 0 takes
 * the shared value. onLayout caches the size, and onDraw builds the clip path from those values
 * before the image is drawn.
 */
package com.callevex.resea.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.AttributeIds;

public class RadiusImageView extends AppCompatImageView {

    private int radius;
    private Path clipPath;
    private int radiusTopLeft;
    private int radiusBottomLeft;
    private int radiusTopRight;
    private int radiusBottomRight;
    float viewWidth;
    float viewHeight;
    /**
     * Always 0 here; its own comment says it is to be tuned by hand.
     */
    private final int baseInset;//自行微调

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseInset = 0;
        clipPath = new Path();
        init(context, attrs);
    }

    /**
     * A corner attribute of 0 means "use the shared radius", e.g. radius 16 with top-left 0 gives
     * top-left 16, so a single corner cannot be made square while the shared radius is non-zero.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, AttributeIds.attrIds107);
        radius = array.getDimensionPixelOffset(2, 0);
        radiusTopLeft = array.getDimensionPixelOffset(1, 0);
        radiusTopRight = array.getDimensionPixelOffset(4, 0);
        radiusBottomRight = array.getDimensionPixelOffset(3, 0);
        radiusBottomLeft = array.getDimensionPixelOffset(0, 0);
        if (radiusTopLeft == 0) {
            radiusTopLeft = radius;
        }
        if (radiusTopRight == 0) {
            radiusTopRight = radius;
        }
        if (radiusBottomRight == 0) {
            radiusBottomRight = radius;
        }
        if (radiusBottomLeft == 0) {
            radiusBottomLeft = radius;
        }
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // 绘制圆角
        int w = Math.max(radiusTopLeft, radiusBottomLeft) + Math.max(radiusTopRight,
                radiusBottomRight);
        int h = Math.max(radiusTopLeft, radiusTopRight) + Math.max(radiusBottomLeft,
                radiusBottomRight);

        if (viewWidth >= w && viewHeight >= h) {
            clipPath.reset();
            // Traces the outline clockwise from the top edge; each corner is a quadratic curve
            // whose control point is the corner itself.
            clipPath.moveTo(radiusTopLeft, 0);
            clipPath.lineTo(viewWidth - radiusTopRight, 0);
            clipPath.quadTo(viewWidth, 0, viewWidth, radiusTopRight);
            clipPath.lineTo(viewWidth, viewHeight - radiusBottomRight);
            clipPath.quadTo(viewWidth, viewHeight, viewWidth - radiusBottomRight, viewHeight);
            clipPath.lineTo(radiusBottomLeft, viewHeight);
            // bottom left arc
            clipPath.quadTo(0, viewHeight, 0, viewHeight - radiusBottomLeft);
            clipPath.lineTo(0, radiusTopLeft);
            clipPath.quadTo(0, 0, radiusTopLeft, 0);
            // Clipping before super.onDraw masks the image drawn next.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // onDraw relies on these cached values rather than reading the size itself.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }


}
