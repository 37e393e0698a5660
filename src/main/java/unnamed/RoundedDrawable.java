/*
 * Draws a bitmap through a BitmapShader as an oval, as a rounded rectangle whose chosen corners
 * share one radius, or as a plain rectangle, each with an optional border. Both onBoundsChange and
 * setScaleType run updateScaleMatrix. It derives the shader matrix, mStrokeRect (the border path)
 * and mDrawableRect (the fill area) from the scale type, then flags the shader for rebuilding.
 * draw rebuilds the shader lazily, fills first and strokes after. Corners left without a radius
 * are squared off by painting extra fill rectangles and border lines over the rounded shape.
 * fromDrawable turns other drawables into this type by rasterizing them, recursing into layers.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

/**
 * Uses an BitmapShader Shader to draw a mBitmap with rounded corners and/or a oval overlay
 * on top of a view.
 * <p>
 * Supports any ScaleType by adjusting how the mBitmap shader is
 * generated.
 */
@SuppressWarnings("unused")
public class RoundedDrawable extends Drawable {

    public static final String LOG_TAG = StringDecoder2.decode("");

    private final RectF mBoundsRect = new RectF();
    /**
     * Area filled with the bitmap paint; updateScaleMatrix always ends by setting it equal to
     * mStrokeRect.
     */
    private final RectF mDrawableRect = new RectF();
    private final RectF mBitmapRect;
    /**
     * Path the border is stroked along, inset by half the border width so the stroke's outer edge
     * meets the target rectangle.
     */
    private final RectF mStrokeRect = new RectF();

    private final Bitmap mBitmap;
    private final Paint mBitmapPaint;
    private final int mBitmapWidth;
    private final int mBitmapHeight;

    private final Paint mStrokePaint;
    private final Matrix mMatrix = new Matrix();

    /**
     * Reused by drawCornerRects so drawing allocates nothing.
     */
    private final RectF mTempCornerRect = new RectF();

    private Shader.TileMode mTileModeX = Shader.TileMode.CLAMP;
    private Shader.TileMode mTileModeY = Shader.TileMode.CLAMP;

    /**
     * Set whenever the matrix or a tile mode changes; draw builds a new shader and clears it.
     */
    private boolean mRebuildShader = true;

    //圆角半径
    private float mCornerRadius = 0;
    /**
     * Order is top-left, top-right, bottom-right, bottom-left. With all true and radius 0, draw
     * takes the rounded branch, but a zero radius draws a plain rectangle and both corner helpers
     * return early.
     */
    private final boolean[] mCornerUsed = new boolean[]{true, true, true, true};

    private boolean mOval = false;

    private float mBorderWidth = 0;
    private ColorStateList mBorderColor =
            ColorStateList.valueOf(Color.BLACK);


    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;

    /**
     * The bitmap must be non-null; fromBitmap returns null for a null bitmap instead.
     */
    public RoundedDrawable(Bitmap bitmap) {
        mBitmap = bitmap;

        mBitmapWidth = bitmap.getWidth();
        mBitmapHeight = bitmap.getHeight();
        mBitmapRect = new RectF(0f, 0f, mBitmapWidth, mBitmapHeight);

        //创建填充
        mBitmapPaint = new Paint();
        mBitmapPaint.setStyle(Paint.Style.FILL);
        mBitmapPaint.setAntiAlias(true);

        //边框Paint
        mStrokePaint = new Paint();
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setColor(mBorderColor.getColorForState(getState(), Color.BLACK));
        mStrokePaint.setStrokeWidth(mBorderWidth);
    }

    public static RoundedDrawable fromBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            return new RoundedDrawable(bitmap);
        }
        return null;
    }

    /**
     * @param topLeft     顶部左
     * @param topRight    顶部右
     * @param bottomRight 底部右
     * @param bottomLeft  底部左
     * @return RoundedDrawable
     */
    public RoundedDrawable setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // All non-zero radii must be equal: the set keeps distinct values and drops 0. E.g. (8, 8,
        // 0, 8) leaves {8}, giving radius 8 with a square bottom-right corner, while (8, 4, 0, 0)
        // leaves {8, 4} and throws.
        Set<Float> tempSet = new HashSet<>(4);
        tempSet.add(topLeft);
        tempSet.add(topRight);
        tempSet.add(bottomRight);
        tempSet.add(bottomLeft);
        tempSet.remove(0f);
        if (tempSet.size() > 1) {
            throw new IllegalArgumentException(StringDecoder2.decode(""));
        } else if (!tempSet.isEmpty()) {
            float radius = tempSet.iterator().next();
            if (radius < 0 || Float.isInfinite(radius) || Float.isNaN(radius)) {
                throw new IllegalArgumentException(StringDecoder2.decode("") + radius);
            }
            mCornerRadius = radius;
        } else {
            mCornerRadius = 0;
        }

        //标记哪些角上设置过半径一致才有效果
        mCornerUsed[0] = topLeft > 0;
        mCornerUsed[1] = topRight > 0;
        mCornerUsed[2] = bottomRight > 0;
        mCornerUsed[3] = bottomLeft > 0;
        return this;
    }

    private static boolean hasAnyCorner(boolean[] flags) {
        for (boolean corner : flags) {
            if (corner) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the negation of hasAnyCorner, and true for an empty array.
     */
    private static boolean allCornersUnset(boolean[] flags) {
        for (boolean corner : flags) {
            if (corner) {
                return false;
            }
        }
        return true;
    }

    public RoundedDrawable setOval(boolean oval) {
        mOval = oval;
        return this;
    }

    public RoundedDrawable setBorderWidth(float width) {
        // The stroke paint changes now, but the half-width insets of mStrokeRect and mDrawableRect
        // are recomputed only on the next bounds or scale type change.
        mBorderWidth = width;
        mStrokePaint.setStrokeWidth(mBorderWidth);
        return this;
    }

    public RoundedDrawable setBorderColor(ColorStateList colors) {
        // A null list becomes transparent, so no border shows even with a positive width.
        mBorderColor = colors == null ? ColorStateList.valueOf(Color.TRANSPARENT) : colors;
        mStrokePaint.setColor(mBorderColor.getColorForState(getState(), Color.BLACK));
        return this;
    }

    @Override
    public boolean isStateful() {
        return mBorderColor.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // An unmatched state yields 0, i.e. transparent, not the black fallback the setters use;
        // returning true requests a redraw.
        int newColor = mBorderColor.getColorForState(state, 0);
        if (mStrokePaint.getColor() != newColor) {
            mStrokePaint.setColor(newColor);
            return true;
        } else {
            return super.onStateChange(state);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The local matrix is applied only when both tile modes are CLAMP, so repeating or
        // mirrored modes tile the bitmap in its own pixel space instead of the scaled one.
        if (mRebuildShader) {
            BitmapShader mBitmapShader =
                    new BitmapShader(mBitmap, mTileModeX, mTileModeY);
            if (mTileModeX == Shader.TileMode.CLAMP && mTileModeY == Shader.TileMode.CLAMP) {
                mBitmapShader.setLocalMatrix(mMatrix);
            }
            mBitmapPaint.setShader(mBitmapShader);
            mRebuildShader = false;
        }

        if (mOval) {
            if (mBorderWidth > 0) {
                canvas.drawOval(mDrawableRect, mBitmapPaint);
                canvas.drawOval(mStrokeRect, mStrokePaint);
            } else {
                canvas.drawOval(mDrawableRect, mBitmapPaint);
            }

        } else {
            // Uses the one shared radius, then patches the corners that were not meant to be
            // rounded back to square.
            if (hasAnyCorner(mCornerUsed)) {
                //圆角矩形
                final float cornerRadius = mCornerRadius;
                // Order matters: fill, then border, then square corner fill, then border lines, so
                // each later step paints over the earlier one.
                if (mBorderWidth > 0) {
                    //有边框，先填充整个形状，再使用Stroke填充边框
                    //1.填充形状
                    canvas.drawRoundRect(mDrawableRect, cornerRadius, cornerRadius, mBitmapPaint);
                    //2.填充内边框
                    canvas.drawRoundRect(mStrokeRect, cornerRadius, cornerRadius, mStrokePaint);
                    //3.非圆角矩形的角绘制
                    drawCornerRects(canvas);
                    //4.外边框连接线
                    drawBorderLines(canvas);
                } else {
                    //无边框，带圆角的填充
                    //1.填充形状
                    canvas.drawRoundRect(mDrawableRect, cornerRadius, cornerRadius, mBitmapPaint);
                    //2.非圆角矩形的角绘制
                    drawCornerRects(canvas);
                }
            } else {
                //普通矩形
                canvas.drawRect(mDrawableRect, mBitmapPaint);
                if (mBorderWidth > 0) {
                    canvas.drawRect(mStrokeRect, mStrokePaint);
                }
            }
        }
    }

    /**
     * For each square corner, redraws the two border segments that the rounded stroke curved away.
     * E.g. with radius 10 and border 4, the top-left pair runs from x = left - 2 to left + 10
     * along the top edge and from y = top - 2 to top + 10 along the left edge.
     */
    private void drawBorderLines(Canvas canvas) {
        if (allCornersUnset(mCornerUsed)) {
            return;
        }
        if (mCornerRadius == 0) {
            return;
        }

        final float left = mDrawableRect.left, right = left + mDrawableRect.width(), top = mDrawableRect.top,
                bottom = top + mDrawableRect.height();
        final float cornerRadius = mCornerRadius;
        final float halfBorderWidth = mBorderWidth / 2;

        //1.先画直线线段
        if (!mCornerUsed[0]) {
            canvas.drawLine(left - halfBorderWidth, top, left + cornerRadius, top, mStrokePaint);
            canvas.drawLine(left, top - halfBorderWidth, left, top + cornerRadius, mStrokePaint);
        }
        if (!mCornerUsed[1]) {
            canvas.drawLine(right - cornerRadius - halfBorderWidth, top, right, top, mStrokePaint);
            canvas.drawLine(right, top - halfBorderWidth, right, top + cornerRadius, mStrokePaint);
        }
        if (!mCornerUsed[2]) {
            canvas.drawLine(right - cornerRadius - halfBorderWidth, bottom, right + halfBorderWidth, bottom, mStrokePaint);
            canvas.drawLine(right, bottom - cornerRadius, right, bottom, mStrokePaint);
        }
        if (!mCornerUsed[3]) {
            canvas.drawLine(left - halfBorderWidth, bottom, left + cornerRadius, bottom, mStrokePaint);
            canvas.drawLine(left, bottom - cornerRadius, left, bottom, mStrokePaint);
        }
    }

    /**
     * Fills a radius-by-radius square at each square corner with the bitmap paint; since it shares
     * the shader, the image continues without a seam. E.g. radius 12 at top-left fills (left, top,
     * left + 12, top + 12).
     */
    private void drawCornerRects(Canvas canvas) {
        if (allCornersUnset(mCornerUsed)) {
            return;
        }
        if (mCornerRadius == 0) {
            return;
        }

        final float left = mDrawableRect.left, right = left + mDrawableRect.width(), top = mDrawableRect.top,
                bottom = top + mDrawableRect.height();
        final float cornerRadius = mCornerRadius;

        //绘制没有半径的边角
        if (!mCornerUsed[0]) {
            mTempCornerRect.set(left, top, left + cornerRadius, top + cornerRadius);
            canvas.drawRect(mTempCornerRect, mBitmapPaint);
        }
        if (!mCornerUsed[1]) {
            mTempCornerRect.set(right - cornerRadius, top, right, top + cornerRadius);
            canvas.drawRect(mTempCornerRect, mBitmapPaint);
        }
        if (!mCornerUsed[2]) {
            mTempCornerRect.set(right - cornerRadius, bottom - cornerRadius, right, bottom);
            canvas.drawRect(mTempCornerRect, mBitmapPaint);
        }
        if (!mCornerUsed[3]) {
            mTempCornerRect.set(left, bottom - cornerRadius, left + cornerRadius, bottom);
            canvas.drawRect(mTempCornerRect, mBitmapPaint);
        }
    }

    /**
     * 将Drawable转换为可添加圆角的Drawable
     *
     * @param drawable 图片
     * @return 转换后的Drawable，无法转换时返回原Drawable
     */
    public static Drawable fromDrawable(Drawable drawable) {
        // A RoundedDrawable is returned as is, a LayerDrawable has each layer converted in turn,
        // and anything else is rasterized; if rasterizing fails, the original drawable is
        // returned.
        if (drawable != null) {
            if (drawable instanceof RoundedDrawable) {
                return drawable;
            } else if (drawable instanceof LayerDrawable) {
                // mutate keeps the layer changes below from affecting other drawables that share
                // the same constant state.
                LayerDrawable layerDrawable = (LayerDrawable) drawable.mutate();

                ConstantState state = layerDrawable.getConstantState();
                if (state != null) {
                    layerDrawable = (LayerDrawable) state.newDrawable();
                }

                final int num = layerDrawable.getNumberOfLayers();
                Drawable tmp;
                for (int i = 0; i < num; i++) {
                    tmp = layerDrawable.getDrawable(i);
                    layerDrawable.setDrawableByLayerId(layerDrawable.getId(i), fromDrawable(tmp));
                }

                return layerDrawable;
            } else {
                Bitmap bm = drawableToBitmap(drawable);
                if (null != bm) {
                    drawable = new RoundedDrawable(bm);
                }
            }
        }
        return drawable;
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn at its intrinsic
     * size into a new ARGB_8888 bitmap, or null if that fails.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // A drawable without an intrinsic size reports -1, so the floor of 2 gives it a 2x2
        // bitmap.
        final int intrinsicWidth = Math.max(drawable.getIntrinsicWidth(), 2);
        final int intrinsicHeight = Math.max(drawable.getIntrinsicHeight(), 2);

        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (Throwable e) {
            e.printStackTrace();

            Log.w(LOG_TAG, StringDecoder2.decode(""));
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * An unchanged mode does nothing; a new one forces a shader rebuild on the next draw.
     */
    public RoundedDrawable setTileModeX(Shader.TileMode tileModeX) {
        if (mTileModeX != tileModeX) {
            mTileModeX = tileModeX;
            mRebuildShader = true;
            invalidateSelf();
        }
        return this;
    }

    public RoundedDrawable setTileModeY(Shader.TileMode tileModeY) {
        if (mTileModeY != tileModeY) {
            mTileModeY = tileModeY;
            mRebuildShader = true;
            invalidateSelf();
        }
        return this;
    }

    @Override
    public int getAlpha() {
        return mBitmapPaint.getAlpha();
    }

    @Override
    public ColorFilter getColorFilter() {
        return mBitmapPaint.getColorFilter();
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the bitmap fill is affected; the border paint keeps its own alpha.
        mBitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mBitmapPaint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public void setDither(boolean dither) {
        mBitmapPaint.setDither(dither);
        invalidateSelf();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        mBitmapPaint.setFilterBitmap(filter);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmapWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmapHeight;
    }

    @Override
    public int getOpacity() {
        // Rounded corners and ovals leave transparent pixels, so the result is reported as
        // translucent for every shape.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Null falls back to FIT_CENTER, and the matrix is recomputed only when the type actually
     * changes.
     */
    public RoundedDrawable setScaleType(ImageView.ScaleType scaleType) {
        if (scaleType == null) {
            scaleType = ImageView.ScaleType.FIT_CENTER;
        }
        if (mScaleType != scaleType) {
            mScaleType = scaleType;

            updateScaleMatrix();
        }
        return this;
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);

        mBoundsRect.set(bounds);
        updateScaleMatrix();
    }

    /**
     * CENTER, CENTER_CROP and FIT_XY fill the whole bounds, inset by half the border, and return
     * early. Every other type first places the bitmap inside the bounds, then the shared tail
     * shrinks that placement by half the border and refits the matrix, so the border follows the
     * visible image.
     */
    private void updateScaleMatrix() {
        switch (mScaleType) {
            case CENTER:
                mStrokeRect.set(mBoundsRect);
                mStrokeRect.inset(mBorderWidth / 2, mBorderWidth / 2);

                mMatrix.reset();
                // No scaling; the offset is rounded to whole pixels. E.g. stroke width 100 and
                // bitmap width 60 give (40 * 0.5 + 0.5) = 20.5, cast to 20.
                mMatrix.setTranslate((int) ((mStrokeRect.width() - mBitmapWidth) * 0.5f + 0.5f),
                        (int) ((mStrokeRect.height() - mBitmapHeight) * 0.5f + 0.5f));

                mDrawableRect.set(mStrokeRect);
                mRebuildShader = true;
                return;

            case CENTER_CROP:
                mStrokeRect.set(mBoundsRect);
                mStrokeRect.inset(mBorderWidth / 2, mBorderWidth / 2);

                mMatrix.reset();

                float dx;
                float dy;
                float scale;

                // Compares aspect ratios by cross-multiplying. E.g. a 200x100 bitmap into a
                // 100x100 rect: 20000 > 10000, so scale = 1.0, dx = (100 - 200) * 0.5 = -50 and dy
                // = 0, cropping 50 pixels from each side.
                if (mBitmapWidth * mStrokeRect.height() > mStrokeRect.width() * mBitmapHeight) {
                    scale = mStrokeRect.height() / (float) mBitmapHeight;
                    dx = (mStrokeRect.width() - mBitmapWidth * scale) * 0.5f;
                    dy = 0;
                } else {
                    scale = mStrokeRect.width() / (float) mBitmapWidth;
                    dx = 0;
                    dy = (mStrokeRect.height() - mBitmapHeight * scale) * 0.5f;
                }

                mMatrix.setScale(scale, scale);
                // Adds half the border because mStrokeRect was inset by that amount from the
                // bounds.
                mMatrix.postTranslate((int) (dx + 0.5f) + mBorderWidth / 2, (int) (dy + 0.5f) + mBorderWidth / 2);

                mDrawableRect.set(mStrokeRect);
                mRebuildShader = true;
                return;

            case CENTER_INSIDE:
                mMatrix.reset();

                // Never enlarges. E.g. 400x200 into 100x100 gives scale min(0.25, 0.5) = 0.25,
                // size 100x50 and dy = (50 * 0.5 + 0.5) = 25.5, cast to 25.
                if (mBitmapWidth <= mBoundsRect.width()
                        && mBitmapHeight <= mBoundsRect.height()) {
                    scale = 1.0f;
                } else {
                    scale = Math.min(mBoundsRect.width() / (float) mBitmapWidth,
                            mBoundsRect.height() / (float) mBitmapHeight);
                }

                dx = (int) ((mBoundsRect.width() - mBitmapWidth * scale) * 0.5f + 0.5f);
                dy = (int) ((mBoundsRect.height() - mBitmapHeight * scale) * 0.5f + 0.5f);

                mMatrix.setScale(scale, scale);
                mMatrix.postTranslate(dx, dy);

                mStrokeRect.set(mBitmapRect);
                break;

            case FIT_END:
                mStrokeRect.set(mBitmapRect);

                mMatrix.setRectToRect(mBitmapRect, mBoundsRect, Matrix.ScaleToFit.END);
                break;

            case FIT_START:
                mStrokeRect.set(mBitmapRect);

                mMatrix.setRectToRect(mBitmapRect, mBoundsRect, Matrix.ScaleToFit.START);
                break;

            case FIT_XY:
                mStrokeRect.set(mBoundsRect);
                mStrokeRect.inset(mBorderWidth / 2, mBorderWidth / 2);

                mMatrix.reset();
                mMatrix.setRectToRect(mBitmapRect, mStrokeRect, Matrix.ScaleToFit.FILL);

                mDrawableRect.set(mStrokeRect);
                mRebuildShader = true;
                return;

            default:
                // Covers FIT_CENTER and any type without its own branch.
                mStrokeRect.set(mBitmapRect);

                mMatrix.setRectToRect(mBitmapRect, mBoundsRect, Matrix.ScaleToFit.CENTER);
                break;
        }

        // Maps the bitmap rectangle to where it lands on screen, insets it by half the border, and
        // refits the matrix so the image fills only that smaller rectangle.
        mMatrix.mapRect(mStrokeRect);
        mStrokeRect.inset(mBorderWidth / 2, mBorderWidth / 2);
        mMatrix.setRectToRect(mBitmapRect, mStrokeRect, Matrix.ScaleToFit.FILL);
        mDrawableRect.set(mStrokeRect);
        mRebuildShader = true;
    }
}
