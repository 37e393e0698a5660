/*
 * Drawable block that fills its bounds with backgroundColor at the inherited alpha. It draws a
 * rounded rectangle when a corner radius is set and a plain rectangle otherwise.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.IntRange;

public class RoundedRectBlock extends BaseDrawable {
    protected Paint paint;
    private RectF rect;
    private int cornerRadius;

    public RoundedRectBlock(int left, int top, int width, int height) {
        super(left, top, width, height);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded edges.
        this.paint = new Paint(1);
        this.rect = new RectF();
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        this.paint.setColor(this.backgroundColor);
        // Called after setColor, so it replaces the color's own alpha. alpha is scaled by 255 and
        // truncated: 0.5 gives 127.
        this.paint.setAlpha((int)(255.0f * this.alpha));

        if (this.cornerRadius > 0) {
            this.rect.set(this.left, this.top,
                    this.left + this.width,
                    this.top + this.height);
            canvas.drawRoundRect(this.rect, this.cornerRadius, this.cornerRadius,
                    this.paint);
        } else {
            canvas.drawRect(this.left, this.top,
                    this.left + this.width,
                    this.top + this.height,
                    this.paint);
        }
    }

    public RoundedRectBlock setCornerRadius(@IntRange(from = 0) int cornerRadius) {
        // Math.abs turns a negative radius positive, so -8 is drawn as 8 whatever the annotation
        // says.
        this.cornerRadius = Math.abs(cornerRadius);
        return this;
    }
}
