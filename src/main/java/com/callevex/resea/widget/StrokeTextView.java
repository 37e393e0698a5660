/*
 * Text view that draws its text twice to get an outline: first a stroke pass in the stroke color
 * or the disabled stroke color, then a fill pass with either a linear gradient or the original
 * text color. Stroke colors, width, gradient orientation and an asset font path come from XML
 * attributes. The gradient is rebuilt lazily in onDraw after its colors or orientation change, so
 * it always spans the current size. With no positive stroke width only the normal single draw
 * happens.
 */
package com.callevex.resea.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Field;
import java.util.Arrays;

import unnamed.AttributeIds;
import unnamed.StringDecoder2;

public class StrokeTextView extends AppCompatTextView {
    /**
     * Saved before the stroke pass changes the color, so the fill pass can restore it.
     */
    private int currentTextColor;
    private TextPaint paint;

    // user settings

    private int strokeColor = Color.BLACK;
    private int disabledStrokeColor = Color.BLACK;
    private int strokeWidth;
    /**
     * 0 runs the gradient left to right across the width; any other value runs it top to bottom.
     */
    private int gradientOrientation;
    private String fontAssetPath;
    private int[] gradientColors;

    // used to define the gradient
    private boolean gradientDirty;
    private LinearGradient gradient;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Spans the full width or height with the colors evenly spaced (null positions); CLAMP repeats
     * the end colors beyond the edges.
     */
    private LinearGradient getGradient() {

        LinearGradient gradient;
        if (gradientOrientation == 0)
            gradient = new LinearGradient(0, 0,
                    getWidth(), 0,
                    gradientColors, null,
                    Shader.TileMode.CLAMP);
        else gradient = new LinearGradient(0, 0, 0,
                getHeight(),
                gradientColors, null,
                Shader.TileMode.CLAMP);
        return gradient;
    }


    private void readAttributes(Context context, AttributeSet attrs) {


        // The paint is fetched even without attributes, because onDraw needs it.
        paint = getPaint();
        if (attrs != null) {
            // 获取所有属性
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AttributeIds.attrIds126);
            // 描边颜色
            strokeColor = typedArray.getColor(2, Color.BLACK);
            // 失效描边颜色
            disabledStrokeColor = typedArray.getColor(3, Color.BLACK);
            // 描边宽度
            strokeWidth = typedArray.getDimensionPixelSize(4, 0);
            // 渐变方向
            gradientOrientation = typedArray.getInt(1, 0);

            // 获取字体资源
            fontAssetPath = typedArray.getString(0);

            // A typeface is loaded from assets only when a path was given.
            if (!TextUtils.isEmpty(fontAssetPath)) {
                AssetManager assets = getResources().getAssets();
                Typeface typeface = Typeface.createFromAsset(assets, fontAssetPath);

                setTypeface(typeface);
            }

            setStrokeColor(strokeColor);
            setStrokeWidth(strokeWidth);
            setGradientOrientation(gradientOrientation);
            typedArray.recycle();
        }
    }

    /**
     * Writes the color into a TextView field named by a decoded string through reflection, so the
     * next super.onDraw uses it; if that fails, setTextColor is tried, and the paint color is set
     * either way.
     */
    private void setColor(int strokeColor) {
        try {
            Field field = TextView.class.getDeclaredField(StringDecoder2.decode(""));
            field.setAccessible(true);
            field.set(this, strokeColor);
            field.setAccessible(false);
        } catch (Throwable throwable) {
            try {
                setTextColor(strokeColor);
            } catch (Throwable tr) {

            }
        }
        paint.setColor(strokeColor);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeWidth > 0 && paint != null) {
            currentTextColor = getCurrentTextColor();
            // 设置画笔宽度
            paint.setStrokeWidth(strokeWidth);
            paint.setShadowLayer(strokeWidth, 0, 0, Color.TRANSPARENT);
            paint.setStyle(Paint.Style.STROKE);
            // The enabled state picks which stroke color outlines the text.
            setColor(isEnabled() ? strokeColor : disabledStrokeColor);
            // The shader is cleared so the outline is drawn in a solid color.
            paint.setShader(null);
            super.onDraw(canvas);

            if (gradientDirty) {
                // With no colors set, the existing gradient is kept.
                if (gradientColors != null) {
                    gradient = getGradient();
                }
                gradientDirty = false;
            }
            // 渐变色
            if (gradient != null) {
                paint.setShader(gradient);
                // Opaque white keeps the paint's alpha at full, so the gradient shows at full
                // opacity.
                paint.setColor(Color.WHITE);
            } else {
                setColor(currentTextColor);
            }


            // Stroke settings are reset so the final super.onDraw fills the glyphs.
            paint.setStrokeWidth(0);
            paint.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
            paint.setStyle(Paint.Style.FILL);
        }


        // 绘制文本
        super.onDraw(canvas);
    }


    public void setGradientColor(int[] colors) {
        // Arrays.equals also treats two nulls as equal, so repeated calls with the same colors
        // neither rebuild nor redraw.
        if (Arrays.equals(colors, gradientColors)) return;

        gradientColors = colors;
        gradientDirty = true;
        invalidate();
    }


    public void setGradientOrientation(int gradientOrientation) {
        if (this.gradientOrientation != gradientOrientation) {
            this.gradientOrientation = gradientOrientation;
            gradientDirty = true;
            invalidate();
        }
    }


    public void setStrokeColor(int strokeColor) {
        if (this.strokeColor != strokeColor) {
            this.strokeColor = strokeColor;
            invalidate();
        }
    }

    /**
     * Always redraws; a width of 0 or below turns the outline pass off.
     */
    public void setStrokeWidth(int strokeMiter) {
        this.strokeWidth = strokeMiter;
        invalidate();

    }

}
