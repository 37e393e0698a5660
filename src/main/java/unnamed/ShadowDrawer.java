/*
 * Draws soft shadows from one base colour at three alphas: dark (68), light (20) and clear (0).
 * drawLinearShadow paints a vertical gradient band along an edge. drawRadialShadow paints a
 * gradient wedge for a corner. The static colour and stop arrays are shared by all instances and
 * rewritten on every call before the gradient is built.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowDrawer {
    private static final int[] linearColors = new int[3];
    private static final float[] linearStops = new float[]{0.0F, 0.5F, 1.0F};
    private static final float[] radialStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    private static final int[] radialColors = new int[4];
    private int clearColor;
    private int darkColor;
    private int lightColor;
    @NonNull
    private final Paint linearPaint;
    @NonNull
    private final Paint radialPaint;
    private final Path shadowPath = new Path();
    private Paint clearPaint = new Paint();
    @NonNull
    private final Paint strokePaint = new Paint();

    public ShadowDrawer() {
        // -16777216 is opaque black (0xFF000000).
        this(-16777216);
    }

    public ShadowDrawer(int baseColor) {
        this.setBaseColor(baseColor);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG. linearPaint copies this paint, so both dither and fill.
        this.radialPaint = new Paint(4);
        this.radialPaint.setStyle(Paint.Style.FILL);
        this.linearPaint = new Paint(this.radialPaint);
    }

    public void setBaseColor(int baseColor) {
        // Alphas are on the 0–255 scale, so dark is about 27% and light about 8% opacity of the
        // base colour.
        this.darkColor = ColorUtils.setAlphaComponent(baseColor, 68);
        this.lightColor = ColorUtils.setAlphaComponent(baseColor, 20);
        this.clearColor = ColorUtils.setAlphaComponent(baseColor, 0);
        this.strokePaint.setColor(this.darkColor);
    }

    @NonNull
    public Paint getPaint() {
        // The stroke paint always carries the dark colour and follows setBaseColor.
        return this.strokePaint;
    }

    public void drawLinearShadow(@NonNull Canvas canvas, @Nullable Matrix transformMatrix, @NonNull RectF shadowRect, int elevation) {
        // These two steps move the caller's rect top up by the elevation and leave its bottom in
        // place. For example, top 10, bottom 50 and elevation 8 become top 2, bottom 50.
        shadowRect.bottom += (float)elevation;
        shadowRect.offset(0.0F, (float)(-elevation));
        linearColors[0] = this.clearColor;
        linearColors[1] = this.lightColor;
        linearColors[2] = this.darkColor;
        Paint preShadowPaint = this.linearPaint;
        float startX = shadowRect.left;
        float startY = shadowRect.top;
        float endX = shadowRect.left;
        float endY = shadowRect.bottom;
        // The gradient runs top to bottom from clear, through light at the middle, to dark at the
        // bottom edge.
        preShadowPaint.setShader(new LinearGradient(startX, startY, endX, endY, linearColors, linearStops, Shader.TileMode.CLAMP));
        canvas.save();
        // The matrix is applied only between save and restore, so later drawing on the canvas is
        // not transformed.
        canvas.concat(transformMatrix);
        canvas.drawRect(shadowRect, this.linearPaint);
        canvas.restore();
    }

    public void drawRadialShadow(@NonNull Canvas canvas, @Nullable Matrix transformMatrix, @NonNull RectF shadowRect, int elevation, float startAngle, float sweepAngle) {
        // A negative sweep keeps the rect as given and orders colours clear to dark outward.
        // Otherwise a wedge path is built and the rect grows by the elevation, with colours dark
        // to clear outward.
        boolean keepBounds = sweepAngle < 0.0F;
        Path circlePath = this.shadowPath;
        float radialRadius;
        if (keepBounds) {
            radialColors[0] = 0;
            radialColors[1] = this.clearColor;
            radialColors[2] = this.lightColor;
            radialColors[3] = this.darkColor;
        } else {
            circlePath.rewind();
            circlePath.moveTo(shadowRect.centerX(), shadowRect.centerY());
            circlePath.arcTo(shadowRect, startAngle, sweepAngle);
            circlePath.close();
            radialRadius = (float)(-elevation);
            // Insetting by a negative amount grows each side by the elevation. This changes the
            // caller's rect.
            shadowRect.inset(radialRadius, radialRadius);
            radialColors[0] = 0;
            radialColors[1] = this.darkColor;
            radialColors[2] = this.lightColor;
            radialColors[3] = this.clearColor;
        }

        radialRadius = shadowRect.width() / 2.0F;
        if (radialRadius > 0.0F) {
            // The gradient begins at 1 minus elevation over radius. For example, width 40 gives
            // radius 20, so elevation 8 gives stops 0.6 and 0.8. The band is transparent inside 12
            // px, dark at 12, light at 16 and clear at 20.
            float stop = 1.0F - (float)elevation / radialRadius;
            radialStops[1] = stop;
            radialStops[2] = radialStops[1] + (1.0F - radialStops[1]) / 2.0F;
            this.radialPaint.setShader(new RadialGradient(shadowRect.centerX(), shadowRect.centerY(), radialRadius, radialColors, radialStops, Shader.TileMode.CLAMP));
            canvas.save();
            canvas.concat(transformMatrix);
            if (!keepBounds) {
                // Clipping out the original wedge keeps the shadow from painting under the shape
                // itself.
                canvas.clipPath(circlePath, Region.Op.DIFFERENCE);
                canvas.drawPath(circlePath, this.clearPaint);
            }

            // useCenter true draws a pie slice from the centre, matching the wedge clipped above.
            canvas.drawArc(shadowRect, startAngle, sweepAngle, true, this.radialPaint);
            canvas.restore();
        }
    }
}
