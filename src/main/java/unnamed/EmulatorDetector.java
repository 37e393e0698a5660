package unnamed;

import android.os.Build;

/**
 * Whether the app runs on an emulator, as AnalyticsReporter reports it: 1 when the build looks like an
 * emulator image, 0 when it does not, 2 when the build fields can't be read.
 */
public final class EmulatorDetector {
    private EmulatorDetector() {
    }

    public static int getDetectionLevel() {
        try {
            String fingerprint = String.valueOf(Build.FINGERPRINT);
            String hardware = String.valueOf(Build.HARDWARE);
            String model = String.valueOf(Build.MODEL);
            String product = String.valueOf(Build.PRODUCT);
            boolean emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                    || hardware.contains("goldfish") || hardware.contains("ranchu")
                    || model.contains("Emulator") || model.contains("Android SDK built for")
                    || product.contains("sdk_gphone") || product.equals("sdk") || product.contains("emulator");
            return emulator ? 1 : 0;
        } catch (Throwable t) {
            return 2;
        }
    }
}
