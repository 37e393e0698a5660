/*
 * Draws a grey full ring with a rounded green arc over it whose sweep is progress as a share of
 * progressMax, starting at the top and running clockwise. setProgress clamps into 0..progressMax
 * and redraws, and setProgressMax re-clamps the current progress against the new maximum.
 */
package com.callevex.resea.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as progress goes from 0 to progressMax (the task timer
 * of the web game and search pages).
 */
public class ProgressCircleView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private float progressMax = 100f;

    public ProgressCircleView(Context context) {
        this(context, null);
    }

    public ProgressCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three density-independent pixels: on a screen of density 2 the stroke is 6 px.
        float stroke = 3f * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(46, 125, 50));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // With max 100, 150 becomes 100 and -5 becomes 0; a maximum at or below 0 clamps any
        // progress to 0.
        this.progress = Math.max(0f, Math.min(progress, progressMax));
        invalidate();
    }

    public float getProgressMax() {
        return progressMax;
    }

    public void setProgressMax(float progressMax) {
        this.progressMax = progressMax;
        // Re-clamps the current value: lowering the maximum from 100 to 50 with progress 80 leaves
        // progress at 50.
        setProgress(progress);
    }

    /** The swept angle of the ring, 0 to 360 degrees. */
    public float getSweepAngle() {
        // With progress 25 of 100 the arc sweeps 90 degrees.
        return progressMax <= 0f ? 0f : 360f * progress / progressMax;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2f;
        // Insets by half the stroke, because the stroke is centered on the oval's edge and would
        // otherwise be clipped at the view's sides.
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint);
        // -90 degrees is the top of the oval, and a positive sweep runs clockwise on Android's
        // canvas.
        canvas.drawArc(bounds, -90f, getSweepAngle(), false, progressPaint);
    }
}
