/*
 * Draws a debug overlay on a FrameLayout: a border around the view, a dot at its center with a
 * text line giving the center coordinates, and for each stored point a dot, its numeric key beside
 * it and a text line with key and coordinates. Points live in an insertion-ordered map filled by
 * addPoint and emptied by clearPoints; neither method requests a redraw, so the caller must
 * invalidate the view to see changes. Three paints set up in the constructor are read on every
 * draw, and any exception thrown while drawing is caught and ends that frame's drawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PointOverlayView extends FrameLayout {

    /**
     * fillPaint draws the dots and the key beside each point, textPaint the text lines on the
     * left, strokePaint the border.
     */
    private Paint fillPaint;
    private Paint textPaint;
    private Paint strokePaint;
    /**
     * Re-adding an existing key replaces its point but keeps its original place in iteration
     * order.
     */
    private final Map<Integer, PointF> points = new LinkedHashMap();

    /**
     * Bit 2 of the mask replaces attributeSet with null and bit 4 replaces the style with 0; a
     * mask of 6 gives (context, null, 0). The marker argument is not read.
     */
    public PointOverlayView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public PointOverlayView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // A null context throws here, before any paint exists.
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
        initPaints(context);
    }

    private void initPaints(Context context) {
        // A ViewGroup skips onDraw by default; clearing this flag is what lets the overlay draw at
        // all.
        setWillNotDraw(false);
        Paint paintFillPaint = new Paint();
        this.fillPaint = paintFillPaint;
        paintFillPaint.setAntiAlias(true);
        Paint paint = this.fillPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            paint = null;
        }
        paint.setStyle(Paint.Style.FILL);
        Paint paint4 = this.fillPaint;
        if (paint4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            paint4 = null;
        }
        // -65536 is 0xFFFF0000, opaque red, the color used by all three paints.
        paint4.setColor(-65536);
        Paint paint6 = this.fillPaint;
        if (paint6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            paint6 = null;
        }
        // Text size 40 is used for the key drawn next to each point.
        paint6.setTextSize(40.0f);
        Paint paint8 = this.fillPaint;
        if (paint8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            paint8 = null;
        }
        paint8.setStrokeWidth(20.0f);
        Paint paint10 = new Paint();
        this.textPaint = paint10;
        paint10.setAntiAlias(true);
        Paint paint11 = this.textPaint;
        if (paint11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            paint11 = null;
        }
        paint11.setStyle(Paint.Style.FILL);
        Paint paint14 = this.textPaint;
        if (paint14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            paint14 = null;
        }
        paint14.setColor(-65536);
        Paint paint16 = this.textPaint;
        if (paint16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            paint16 = null;
        }
        // textPaint's size of 20 also sets the spacing of the text lines in onDraw.
        paint16.setTextSize(20.0f);
        Paint paint18 = new Paint();
        this.strokePaint = paint18;
        paint18.setAntiAlias(true);
        Paint paint19 = this.strokePaint;
        Paint paint20 = null;
        if (paint19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            paint19 = null;
        }
        paint19.setStyle(Paint.Style.STROKE);
        Paint paint21 = this.strokePaint;
        if (paint21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            paint21 = null;
        }
        paint21.setColor(-65536);
        Paint paint23 = this.strokePaint;
        if (paint23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            paint23 = null;
        }
        paint23.setTextSize(20.0f);
        Paint paint25 = this.strokePaint;
        if (paint25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
        } else {
            paint20 = paint25;
        }
        // The border's 3 px stroke is centered on the view's edges, so only its inner half lies
        // inside the view.
        paint20.setStrokeWidth(3.0f);
    }

    /**
     * Stores the PointF reference itself, so later changes to that object show on the next draw; a
     * repeated key replaces the old point.
     */
    public void addPoint(int i, PointF pointF) {
        Intrinsics.checkNotNullParameter(pointF, StringDecoder2.decode(""));
        this.points.put(Integer.valueOf(i), pointF);
    }

    public void clearPoints() {
        Map<Integer, PointF> map = this.points;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            Paint paint;
            // Center coordinates for the text line, truncated to ints when shown.
            float _width = getWidth() / 2.0f;
            float _height = getHeight() / 2.0f;
            if (canvas != null) {
                float width = getWidth();
                float height = getHeight();
                Paint paint2 = this.strokePaint;
                if (paint2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                    paint2 = null;
                }
                canvas.drawRect(0.0f, 0.0f, width, height, paint2);
            }
            if (canvas != null) {
                float width2 = getWidth() / 2.0f;
                float height2 = getHeight() / 2.0f;
                float f = height2;
                float f2 = width2;
                Paint paint3 = this.fillPaint;
                if (paint3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                    paint = null;
                } else {
                    paint = paint3;
                }
                // Marks the center with a dot of radius 10, the same radius used for each point.
                canvas.drawCircle(f2, f, 10.0f, paint);
            }
            Paint paint4 = this.textPaint;
            if (paint4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                paint4 = null;
            }
            float textSize = paint4.getTextSize();
            Paint paint5 = this.textPaint;
            if (paint5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                paint5 = null;
            }
            // Baseline of the center line: size plus 1.2 times size, so 20 + 24 = 44 with the
            // default size.
            float textSize2 = textSize + (paint5.getTextSize() * 1.2f);
            if (canvas != null) {
                // With a 1080 by 1920 view the text ends in 540,960) after the fixed prefix.
                StringBuilder append = new StringBuilder().append(StringDecoder2.decode("")).append((int) _width).append(",");
                int i = (int) _height;
                String text = append.append(i).append(')').toString();
                float textX =20.0f;
                Paint textPaint = this.textPaint;
                if (textPaint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                    textPaint = null;
                }
                canvas.drawText(text, textX, textSize2, textPaint);
            }
            // Points are drawn in the map's insertion order, each with a dot, a key label and a
            // text row.
            for (Map.Entry<Integer, PointF> entry : this.points.entrySet()) {
                int key = entry.getKey();
                PointF value = entry.getValue();
                if (canvas != null) {
                    Paint paintCircle = this.fillPaint;
                    if (paintCircle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                        paintCircle = null;
                    }
                    canvas.drawCircle(value.x, value.y, 10.0f, paintCircle);
                }
                if (canvas != null) {
                    String valueOf = String.valueOf(key);
                    // The key label sits 20 px right of the dot, with its baseline at the point's
                    // y.
                    float x = value.x + 20.0f;
                    float y = value.y;
                    Paint paint6 = this.fillPaint;
                    if (paint6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                        paint6 = null;
                    }
                    canvas.drawText(valueOf, x, y, paint6);
                }
                if (canvas != null) {
                    String text2 = key + StringDecoder2.decode("") + ((int) value.x) + "," + ((int) value.y) + ')';
                    float textX =20.0f;
                    Paint paint7 = this.textPaint;
                    if (paint7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                        paint7 = null;
                    }
                    float f3 = paint7.getTextSize() + textSize2;
                    Paint paint8 = this.textPaint;
                    if (paint8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                        paint8 = null;
                    }
                    // The row is placed by the key's value, not by iteration order: size + 44 +
                    // 1.2 * size * key, so with size 20 key 0 lands at 64 and key 3 at 136.
                    // Negative or large keys put rows above or below the visible area.
                    float textSize3 = f3 + (paint8.getTextSize() * 1.2f * key);
                    Paint paint9 = this.textPaint;
                    if (paint9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                        paint9 = null;
                    }
                    canvas.drawText(text2, textX, textSize3, paint9);
                }
            }
        } catch (Exception unused) {
        }
    }
}
