/*
 * Holds process-wide build and platform flags that are fixed when the class loads, plus a helper
 * that returns the primary locale.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class BuildFlags {
    public static final boolean featureFlagA = true;
    public static final boolean featureFlagB = true;
    public static final boolean featureFlagC = true;
    public static final boolean featureFlagD = true;
    public static final boolean featureFlagE = true;
    /**
     * Read once from SDK_INT at class initialization; isApi22OrLaterAlt below computes the same
     * value through apiLevel.
     */
    public static final boolean isApi22OrLater = Build.VERSION.SDK_INT >= 22;
    public static final boolean featureFlagF = true;
    /**
     * Unlike the final true flags, which are compile-time constants copied into callers, these are
     * plain statics that other code may reassign at runtime.
     */
    public static boolean featureFlagG = true;
    public static boolean featureFlagH = true;
    public static boolean featureFlagI = true;
    /**
     * Compares the whole release string for equality, so a value that differs only in patch level
     * gives false.
     */
    public static boolean isReleaseMatch = Build.VERSION.RELEASE.equals(StringDecoder.decode(StringDecoder2.decode("")));
    public static final boolean featureFlagJ = true;
    public static boolean featureFlagK = false;
    public static final int apiLevel = Build.VERSION.SDK_INT;
    public static final boolean featureFlagL = true;
    public static final boolean featureFlagM = true;
    public static final boolean featureFlagN = true;
    public static final boolean featureFlagO = true;
    public static final boolean featureFlagP = true;
    public static final boolean featureFlagQ = true;
    public static final boolean featureFlagR = true;
    public static final boolean isReleaseMatchAlt = Build.VERSION.RELEASE.equals(StringDecoder.decode(StringDecoder2.decode("")));
    public static final boolean featureFlagS = true;
    public static final boolean featureFlagT = true;
    public static final boolean featureFlagU = true;
    public static final boolean featureFlagV = true;
    public static final boolean featureFlagW = true;
    public static final boolean isApi22OrLaterAlt = apiLevel >= 22;
    public static final boolean isApi23OrLater = apiLevel >= 23;
    public static final boolean isApi23Exact = apiLevel == 23;
    /**
     * These mutable flags all start false and stay false unless other code sets them.
     */
    public static boolean mutableFlagA = false;
    public static boolean mutableFlagB = false;
    public static boolean mutableFlagC = false;
    public static boolean mutableFlagD = false;
    public static boolean mutableFlagE = false;
    public static boolean mutableFlagF = false;

    private static int defaultVersion() {
        return 1;
    }

    public static Locale getLocale() {
        defaultVersion();
        // From API 24 the system configuration exposes a locale list, and index 0 is the first
        // preferred locale. Older versions fall back to the JVM default, which can differ if the
        // app has changed it.
        if (Build.VERSION.SDK_INT >= 24) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            return Locale.getDefault();
        }
    }
}
