/*
 * Computes byte budgets for a memory cache, a bitmap pool and an array pool from the device's
 * memory class, its low-RAM flag and its screen size. A Builder collects defaults, the
 * ActivityManager and the display metrics from a Context, and build runs the constructor. The
 * constructor does all the arithmetic once and stores three sizes for the getters. Cache and pool
 * are sized as multiples of one full screen at 4 bytes per pixel, and both are scaled down
 * together when they would exceed the cap left after the array pool.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeCalculator {
    private static final String TAG = Strings2.decode("");
    private final int arrayPoolSizeBytes;
    private final int bitmapPoolSize;
    private final Context context;
    private final int memoryCacheSize;
    
    MemorySizeCalculator(Builder builder) {
        int maxSize;
        boolean isLowMemoryDevice;
        this.context = builder.context;
        if (isLowMemoryDevice(builder.activityManager)) {
            isLowMemoryDevice = true;
        } else {
            isLowMemoryDevice = false;
        }
        // Low-RAM devices get half the limit: with the default 4194304 that is 2097152 bytes.
        this.arrayPoolSizeBytes = isLowMemoryDevice ? builder.arrayPoolSizeBytesLimit / 2 : builder.arrayPoolSizeBytesLimit;

        // Cap is the memory class in bytes times 0.4, or 0.33 on low-RAM devices; a memory class
        // of 256 gives round(268435456 × 0.4) = 107374182.
        maxSize = getMaxSize(builder.activityManager, builder.lowMemoryMemoryCacheScreens, builder.lowMemoryBitmapPoolScreens);

        // Bytes for one full screen at 4 bytes per pixel, e.g. 1080 × 2400 × 4 = 10368000; the
        // product is computed in int before widening.
        float width = builder.screenDimensions.getWidth() * builder.screenDimensions.getHeight() * 4;
        int round = Math.round((float) builder.memoryCacheScreens * width);
        int round2 = Math.round((float) width * builder.bitmapPoolScreens);
        // Room left for cache and pool, e.g. 107374182 − 4194304 = 103179878.
        int i = maxSize - this.arrayPoolSizeBytes;
        // With 1 cache screen and 2 pool screens of 10368000 bytes each, 10368000 + 20736000 =
        // 31104000 fits, so both requests are used unchanged.
        if (round2 + round <= i) {
            this.memoryCacheSize = round;
            this.bitmapPoolSize = round2;
        } else {
            // Not enough room: split the available size in proportion to the screen counts.
            float f = i / (builder.memoryCacheScreens + builder.bitmapPoolScreens);
            this.memoryCacheSize = Math.round((float) builder.memoryCacheScreens * f);
            this.bitmapPoolSize = Math.round((float) builder.bitmapPoolScreens * f);
        }
        // Level 3 is Log.DEBUG. The flag logged compares the requested total against maxSize, not
        // against maxSize minus the array pool.
        if (Log.isLoggable(TAG, 3)) {
            StringBuilder append = new StringBuilder().append(Strings2.decode("")).append(formatSize(this.bitmapPoolSize)).append(Strings2.decode("")).append(formatSize(this.memoryCacheSize)).append(Strings2.decode("")).append(formatSize(
                    this.arrayPoolSizeBytes)).append(Strings2.decode("")).append(round2 + round > maxSize).append(Strings2.decode("")).append(
                    formatSize(maxSize)).append(Strings2.decode("")).append(builder.activityManager.getMemoryClass()).append(Strings2.decode(""));
            Log.d(TAG, append.append(isLowMemoryDevice(builder.activityManager)).toString());
        }
    }

    private String formatSize(int i) {
        return Formatter.formatFileSize(this.context, (long) i);
    }

    /**
     * isLowRamDevice exists only from API 19.
     */
    @TargetApi(19)
    static boolean isLowMemoryDevice(ActivityManager activityManager) {
        return activityManager.isLowRamDevice();
    }

    /**
     * f is used normally and f2 on low-RAM devices; memory class is in megabytes, so it is scaled
     * by 1024 × 1024 to bytes.
     */
    private static int getMaxSize(ActivityManager activityManager, float f, float f2) {
        float memoryClass = (float) (activityManager.getMemoryClass() * 1024 * 1024);
        boolean isLowMemoryDevice = isLowMemoryDevice(activityManager);
        if (isLowMemoryDevice) {
            f = f2;
        }
        return Math.round(memoryClass * f);
    }

    public int getBitmapPoolSize() {
        return this.bitmapPoolSize;
    }

    public int getMemoryCacheSize() {
        return this.memoryCacheSize;
    }

    public int getArrayPoolSizeInBytes() {
        return this.arrayPoolSizeBytes;
    }

    public static final class Builder {
        /**
         * Sets the default memory cache to 4 screens below API 26 and to 1 screen from API 26 on.
         */
        static final int bitmapPoolMultiplier = (Build.VERSION.SDK_INT < 26 ? 4 : 1);
        ActivityManager activityManager;
        int arrayPoolSizeBytesLimit;
        float bitmapPoolScreens;
        final Context context;
        float lowMemoryBitmapPoolScreens;
        float lowMemoryMemoryCacheScreens;
        float memoryCacheScreens;
        ScreenSize screenDimensions;

        public Builder(Context context2) {
            this.bitmapPoolScreens = 2.0f;
            this.memoryCacheScreens = (float) bitmapPoolMultiplier;
            this.lowMemoryMemoryCacheScreens = 0.4f;
            this.lowMemoryBitmapPoolScreens = 0.33f;
            this.arrayPoolSizeBytesLimit = 4194304;
            this.context = context2;
            this.activityManager = (ActivityManager) context2.getSystemService(Strings2.decode(""));
            this.screenDimensions = new DisplayMetricsScreen(context2.getResources().getDisplayMetrics());
            // On API 26+ low-RAM devices the memory cache gets no screens, so the whole budget can
            // go to the bitmap pool.
            if (Build.VERSION.SDK_INT >= 26 && MemorySizeCalculator.isLowMemoryDevice(this.activityManager)) {
                this.memoryCacheScreens = 0.0f;
            }
        }

        public MemorySizeCalculator build() {
            return new MemorySizeCalculator(this);
        }
    }

    /**
     * Supplies screen dimensions in pixels. The constructor multiplies width by height, so the
     * values must be pixels, not dp.
     */
    interface ScreenSize {
        int getWidth();
        int getHeight();
    }

    private static final class DisplayMetricsScreen implements ScreenSize {
        private final DisplayMetrics displayMetrics;

        DisplayMetricsScreen(DisplayMetrics displayMetrics2) {
            this.displayMetrics = displayMetrics2;
        }

        @Override
        public int getWidth() {
            return this.displayMetrics.widthPixels;
        }

        @Override
        public int getHeight() {
            return this.displayMetrics.heightPixels;
        }
    }
}
