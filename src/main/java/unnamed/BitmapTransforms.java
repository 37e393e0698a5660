/*
 * Produces transformed copies of bitmaps: EXIF orientation correction, rounded corners and
 * circular crops, each drawn into a bitmap taken from a BitmapPool. Each transform picks an output
 * config, converts the source through ensureConfig when its config differs, then draws with a
 * Canvas while holding bitmapLock. bitmapLock is a ReentrantLock only when Build.MODEL is in
 * legacyLockModels, and a lock that never blocks everywhere else. Intermediate copies go back to
 * the pool. The caller's input is never put back or recycled here, and the returned bitmap belongs
 * to the caller.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class BitmapTransforms {

    private static final String tag = l9P_N.v1uBHa_y("");

    /**
     * Flags 6 are FILTER_BITMAP_FLAG | DITHER_FLAG, so pixels drawn through a rotation or flip
     * matrix are filtered. The two paints below use 7, which adds ANTI_ALIAS_FLAG.
     */
    private static final Paint bitmapPaint = new Paint(6);

    private static final Paint circlePaint = new Paint(7);

    /**
     * Checked against Build.MODEL once, at class load, to pick bitmapLock, so the kind of lock
     * cannot change later in the process.
     */
    private static final Set<String> legacyLockModels = new HashSet<>(Arrays.asList(l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y(""), l9P_N.v1uBHa_y("")));

    // Only the listed device models get a real lock.
    private static final Lock bitmapLock = legacyLockModels.contains(Build.MODEL) ? new ReentrantLock() : new NoOpLock();

    /**
     * The static block sets SRC_IN on this paint, so in cropCircle the bitmap keeps pixels only
     * where the circle was already drawn.
     */
    private static final Paint maskPaint = new Paint(7);

    /**
     * A lock that never blocks: lock calls return at once and both tryLock forms report success,
     * so the lock/unlock pairs below cost nothing on unlisted models. newCondition throws because
     * there is nothing to wait on.
     */
    private static final class NoOpLock implements Lock {
        NoOpLock() {
        }

        @Override
        public void lock() {
        }

        @Override
        public void lockInterruptibly() {
        }

        @NonNull
        @Override // java.util.concurrent.locks.Lock
        public Condition newCondition() {
            throw new UnsupportedOperationException(l9P_N.v1uBHa_y(""));
        }

        @Override
        public boolean tryLock() {
            return true;
        }

        @Override
        public boolean tryLock(long time, @NonNull TimeUnit unit) {
            return true;
        }

        @Override
        public void unlock() {
        }
    }

    /**
     * Maps an EXIF orientation value to its rotation in degrees and ignores mirroring. For
     * example, 6 gives 90 and 4 (rotate 180 plus mirror) gives 180, while 1, 2 or any value
     * outside 1 to 8 gives 0.
     */
    public static int exifToDegrees(int i) {
        switch (i) {
            case 3:
            case 4:
                return 180;
            case 5:
            case 6:
                return 90;
            case 7:
            case 8:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Returns the same bitmap when isExifRotation is false. Otherwise it returns a new pool bitmap
     * owned by the caller and leaves the input as is.
     */
    public static Bitmap applyExifOrientation(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int i) {
        if (!isExifRotation(i)) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        setExifMatrix(i, matrix);
        RectF rectF = new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        // Mapping the bounds gives the output size. For example, value 6 on a 400x300 bitmap
        // rotates about the origin to left -300, top 0, width 300, height 400.
        matrix.mapRect(rectF);
        Bitmap dirty = bitmapPool.get(Math.round(rectF.width()), Math.round(rectF.height()), getSafeConfig(bitmap));
        // This must come after mapRect, because the shift is read from the mapped bounds. In the
        // example above it moves x by 300, so the image lands inside the 300x400 output.
        matrix.postTranslate(-rectF.left, -rectF.top);
        dirty.setHasAlpha(bitmap.hasAlpha());
        drawWithMatrix(bitmap, dirty, matrix);
        return dirty;
    }

    /**
     * Returns the input when its config already equals getPreferredConfig, or else a same-size
     * pool copy drawn in that config. Callers spot the copy by comparing it with the input and
     * return it to the pool after use.
     */
    private static Bitmap ensureConfig(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap) {
        Bitmap.Config preferredConfig = getPreferredConfig(bitmap);
        if (preferredConfig.equals(bitmap.getConfig())) {
            return bitmap;
        }
        Bitmap dirty = bitmapPool.get(bitmap.getWidth(), bitmap.getHeight(), preferredConfig);
        new Canvas(dirty).drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
        return dirty;
    }

    /**
     * Replaces the matrix for values 2 to 8, since each set call resets it before any postScale,
     * and leaves it untouched for 1 or any other value. Mirrored cases rotate first and then flip
     * x; for example, 5 rotates 90 degrees and then mirrors.
     */
    @VisibleForTesting
    static void setExifMatrix(int i, Matrix matrix) {
        switch (i) {
            case 2:
                matrix.setScale(-1.0f, 1.0f);
                return;
            case 3:
                matrix.setRotate(180.0f);
                return;
            case 4:
                matrix.setRotate(180.0f);
                matrix.postScale(-1.0f, 1.0f);
                return;
            case 5:
                matrix.setRotate(90.0f);
                matrix.postScale(-1.0f, 1.0f);
                return;
            case 6:
                matrix.setRotate(90.0f);
                return;
            case 7:
                matrix.setRotate(-90.0f);
                matrix.postScale(-1.0f, 1.0f);
                return;
            case 8:
                matrix.setRotate(-90.0f);
                return;
            default:
                return;
        }
    }

    /**
     * Exposes the same lock so callers can serialize their own drawing with these transforms on
     * the listed models.
     */
    public static Lock getBitmapLock() {
        return bitmapLock;
    }

    @NonNull
    private static Bitmap.Config getSafeConfig(@NonNull Bitmap bitmap) {
        // Falls back to ARGB_8888 when getConfig returns null, so the pool is always asked for a
        // non-null config.
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    @NonNull
    private static Bitmap.Config getPreferredConfig(@NonNull Bitmap bitmap) {
        // Keeps RGBA_F16 only on API 26 and above and only when the source already uses it. Any
        // other source, for example RGB_565, maps to ARGB_8888 and gets copied by ensureConfig.
        return ((long) Build.VERSION.SDK_INT < 26 || !Bitmap.Config.RGBA_F16.equals(bitmap.getConfig())) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGBA_F16;
    }

    private static void recycleCanvas(Canvas canvas) {
        // Detaches the output bitmap so the Canvas no longer references it once drawing ends.
        canvas.setBitmap(null);
    }

    static {
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    /**
     * Corner radius i, in pixels on both axes, must be above zero. The result is a new pool
     * bitmap, the same size as the source, with transparent corners.
     */
    public static Bitmap roundBitmap(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int i) {
        Checks.checkArgument(i > 0, l9P_N.v1uBHa_y(""));
        Bitmap.Config preferredConfig = getPreferredConfig(bitmap);
        Bitmap ensureConfig = ensureConfig(bitmapPool, bitmap);
        Bitmap dirty = bitmapPool.get(ensureConfig.getWidth(), ensureConfig.getHeight(), preferredConfig);
        dirty.setHasAlpha(true);
        // Both axes use CLAMP, and with no shader matrix source pixels map one to one because the
        // output has the same size.
        BitmapShader bitmapShader = new BitmapShader(ensureConfig, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);
        RectF rectF = new RectF(0.0f, 0.0f, (float) dirty.getWidth(), (float) dirty.getHeight());
        Lock lock = bitmapLock;
        lock.lock();
        try {
            Canvas canvas = new Canvas(dirty);
            // Erases whatever pixels the pool bitmap held, so the area outside the rounded corners
            // ends up transparent.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.drawRoundRect(rectF, (float) i, (float) i, paint);
            recycleCanvas(canvas);
        } catch (Throwable th) {
            bitmapLock.unlock();
            throw th;
        }
        lock.unlock();
        // Only an intermediate copy from ensureConfig goes back to the pool; the caller's input is
        // never put back here.
        if (!ensureConfig.equals(bitmap)) {
            bitmapPool.put(ensureConfig);
        }
        return dirty;
    }

    /**
     * The output is a min(i, i2) square holding a circle of that diameter, filled by scaling the
     * source to cover the square and centring it. Example: a 400x200 source with i 100 and i2 150
     * gives min 100 and scale max(0.25, 0.5) = 0.5, so the image is 200x100 at left -50, top 0 and
     * its sides are cut off.
     */
    public static Bitmap cropCircle(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int i, int i2) {
        int min = Math.min(i, i2);
        float f = ((float) min) / 2.0f;
        float max = Math.max(((float) min) / ((float) bitmap.getWidth()), ((float) min) / ((float) bitmap.getHeight()));
        float width = ((float) bitmap.getWidth()) * max;
        float height = max * ((float) bitmap.getHeight());
        float f2 = (((float) min) - width) / 2.0f;
        float f3 = (((float) min) - height) / 2.0f;
        RectF rectF = new RectF(f2, f3, width + f2, height + f3);
        Bitmap ensureConfig = ensureConfig(bitmapPool, bitmap);
        Bitmap dirty = bitmapPool.get(min, min, getPreferredConfig(bitmap));
        dirty.setHasAlpha(true);
        Lock lock = bitmapLock;
        lock.lock();
        try {
            Canvas canvas = new Canvas(dirty);
            // The circle is drawn first as the mask, and then maskPaint's SRC_IN keeps the scaled
            // bitmap only inside it.
            canvas.drawCircle(f, f, f, circlePaint);
            canvas.drawBitmap(ensureConfig, null, rectF, maskPaint);
            recycleCanvas(canvas);
        } catch (Throwable th) {
            bitmapLock.unlock();
            throw th;
        }
        lock.unlock();
        if (!ensureConfig.equals(bitmap)) {
            bitmapPool.put(ensureConfig);
        }
        return dirty;
    }

    /**
     * Draws the source through the matrix into bitmap2 under bitmapLock and releases the lock on
     * both the normal and the failing path.
     */
    private static void drawWithMatrix(@NonNull Bitmap bitmap, @NonNull Bitmap bitmap2, Matrix matrix) {
        Lock lock = bitmapLock;
        lock.lock();
        try {
            Canvas canvas = new Canvas(bitmap2);
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
            recycleCanvas(canvas);
        } catch (Throwable th) {
            bitmapLock.unlock();
            throw th;
        }
        lock.unlock();
    }

    /**
     * True for 2 to 8, including the mirror-only value 2. Value 1 and anything outside 1 to 8 make
     * applyExifOrientation return its input unchanged.
     */
    public static boolean isExifRotation(int i) {
        if (i != 2 && i != 3 && i != 4 && i != 5 && i != 6 && i != 7 && i != 8) {
            return false;
        }
        return true;
    }
}
