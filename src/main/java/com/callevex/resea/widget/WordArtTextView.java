/*
 * Draws a text view's text centred in the view, with an optional solid outline, and fills the
 * glyphs with a horizontal gradient that scrolls sideways. onSizeChanged builds the gradient once
 * from the first non-zero width and sets it as the paint's shader. onDraw paints the outline, then
 * the fill, shifts the gradient and schedules the next frame.
 */
package com.callevex.resea.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.AttributeIds;

/**
 * 功能介绍：炫酷花字效果
 */
public class WordArtTextView extends AppCompatTextView {
    /**
     * Gradient stops, spread evenly across one view width because no positions array is passed.
     */
    private static int[] gradientColors = new int[]{0xFFA715BF, 0xFF6249FD, 0xFF00E9DB, 0xFFFFB800, 0xFFBF1515};
    private Rect textBounds = new Rect();
    private TextPaint strokePaint;
    private Paint paint;
    //描边颜色
    private int strokeColor;
    //描边宽度
    private float strokeWidth;
    private Matrix matrix;
    private LinearGradient gradient;
    private int translateX;
    private int viewWidth;


    public WordArtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    /**
     * Copies size, typeface, flags and alpha from the view's paint so the outline lines up with
     * the filled glyphs; the stroke paint never gets the shader, so the outline stays one colour.
     */
    private void applyStrokePaint() {
        if (strokePaint == null) {
            strokePaint = new TextPaint();
        }
        float textSize = paint.getTextSize();
        Typeface typeface = paint.getTypeface();
        strokePaint.setTextSize(textSize);
        strokePaint.setTypeface(typeface);
        strokePaint.setFlags(paint.getFlags());
        strokePaint.setAlpha(paint.getAlpha());
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray ta = context.obtainStyledAttributes(attrs, AttributeIds.wordArtTextView);
        // Index 0 is the outline colour; the transparent default turns the outline off in onDraw.
        strokeColor = ta.getColor(0, Color.TRANSPARENT);
        // Index 1 is the outline width, defaulting to 1 pixel when unset.
        strokeWidth = ta.getDimension(1, 1);
        ta.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        try {
            textBounds.setEmpty();
            paint = getPaint();
            String text = getText().toString();
            paint.getTextBounds(text, 0, text.length(), textBounds);
            // Midpoint of the glyph bounds relative to the baseline, each half truncated
            // separately; for example, top -30 and bottom 10 give -10, so in a 100-pixel-high view
            // the baseline sits at 60 and the glyphs centre on 50.
            int textBottomY = textBounds.bottom / 2 + textBounds.top / 2;
            if (strokeColor != Color.TRANSPARENT) {
                applyStrokePaint();
                // The outline is drawn first so the fill covers its inner half.
                canvas.drawText(text, getMeasuredWidth() / 2 - textBounds.width() / 2, getMeasuredHeight() / 2 - textBottomY, strokePaint);
            }
            canvas.drawText(text, getMeasuredWidth() / 2 - textBounds.width() / 2, getMeasuredHeight() / 2 - textBottomY, paint);
            //滚动文本
            if (matrix != null) {
                // The shift steps by a fifth of the width and wraps past twice the width; for
                // width 500 it runs 100, 200 … 1000, then 1100 drops to 600 and cycles through 600
                // to 1000.
                translateX += (viewWidth / 5);
                if (translateX > viewWidth * 2) {
                    translateX -= viewWidth;
                }
                //这里是移动渲染的大小
                matrix.setTranslate(translateX, 0);
                gradient.setLocalMatrix(matrix);
                // Keeps the animation going at about five frames a second for as long as the view
                // is drawn.
                postInvalidateDelayed(200);
            }
        } catch (Exception ex) {
            // Any failure falls back to the normal text view drawing, without the centring or the
            // outline.
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //重新设置渐变
        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();
            if (viewWidth > 0) {
                paint = getPaint();
                setGravity(getGravity());
                //这里是渲染位置
                gradient = new LinearGradient(0, 0, viewWidth, 0, gradientColors, null, Shader.TileMode.MIRROR);
                paint.setShader(gradient);
                // A non-null matrix is what turns on the scrolling in onDraw.
                matrix = new Matrix();
            }
        }
    }
}
