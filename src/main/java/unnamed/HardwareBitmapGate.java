/*
 * Decides per decode whether BitmapFactory should produce a HARDWARE bitmap, filtering by request
 * flags, API level, GIF status and size, then consulting a shared singleton that rechecks a fixed
 * directory every fiftieth call and turns the hardware path off while it holds 700 or more
 * entries.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import java.io.File;

final class HardwareBitmapGate {

    private static final File cacheDir;
    private static volatile HardwareBitmapGate instance;
    private static final int GATE_THRESHOLD_COUNT = 50;

    private volatile boolean enabled = true;
    private volatile int counter;


    private HardwareBitmapGate() {
    }

    static {
        cacheDir = new File(StringDecoder2.decode(""));

    }

    // Re-counts the directory entries only every GATE_THRESHOLD_COUNT calls.
    private final synchronized boolean checkAvailable() {
        counter++;

        // Example: enabled starts true, so calls 1 to 49 return true without touching the disk;
        // call 50 resets the counter, lists the directory and stores the new flag.
        if(counter >= GATE_THRESHOLD_COUNT) {
            counter = 0;

            int filesCount = cacheDir.list().length;
            this.enabled = filesCount < 700;

            if(!enabled && Log.isLoggable(StringDecoder2.decode(""), Log.WARN)) {
                Log.w(StringDecoder2.decode(""),
                        StringDecoder2.decode("")
                        + filesCount + StringDecoder2.decode("") + 700);
            }
        }

        return enabled;
    }

    static HardwareBitmapGate getInstance() {
        // Double-checked locking; instance is volatile so another thread never sees a partly built
        // gate.
        if(instance == null) {
            synchronized(HardwareBitmapGate.class) {
                if(instance == null) {
                    instance = new HardwareBitmapGate();
                }
            }
        }
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.O)
    boolean configureHardware(
            final int width,
            final int height,
            final BitmapFactory.Options options,
            final com.bumptech.glide.load.DecodeFormat adManager,
            final boolean replaceImage,
            final boolean isGif
    ) {
        if(!replaceImage || Build.VERSION.SDK_INT < Build.VERSION_CODES.O || isGif) {
            return false;
        }

        // The && short-circuits, so an image under 128 pixels on either side, e.g. 100x200,
        // returns false without advancing the counter.
        final boolean canUseHardwareConfig = (width >= 128 && height >= 128) && checkAvailable();

        if(canUseHardwareConfig) {
            options.inPreferredConfig = Bitmap.Config.HARDWARE;
            // Hardware bitmaps cannot be mutable, so mutability is switched off along with the
            // config.
            options.inMutable = false;
        }

        return canUseHardwareConfig;
    }
}
