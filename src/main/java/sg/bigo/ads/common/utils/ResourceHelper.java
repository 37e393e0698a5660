/*
 * Looks up colors, drawables, dimensions, strings and layouts with two layers of recovery. Each
 * *WithInstall helper that throws calls SplitCompat.install on its context and retries once. If
 * that also fails, the public method logs and repeats the lookup on a fallback context: a package
 * context created once from the application context, or otherwise the application context itself.
 * A final failure yields 0, null or an empty string instead of an exception.
 */
package sg.bigo.ads.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.play.core.splitcompat.SplitCompat;

import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder2;

public final class ResourceHelper {

  /**
   * True until the first fallback lookup. initPackageContext sets it to false before trying, so
   * creation is attempted at most once, even when it fails.
   */
  private static boolean initialized = true;

  /**
   * Stays null when createPackageContext threw. getFallbackContext then uses the application
   * context.
   */
  private static Context packageContext;

  /**
   * Returns 0 when both contexts fail. The log shows the id in hex: 2131099648 is logged as
   * 7f060000.
   */
  public static int getColor2(@NonNull Context context, int resId) {
    try {
      return getColorWithInstall(context, resId);
    } catch (Exception e) {
      logError(StringDecoder2.decode("") + Integer.toHexString(resId));
      try {
        return getColorWithInstall(getFallbackContext(context), resId);
      } catch (Exception e1) {
        logError(StringDecoder2.decode("") + Integer.toHexString(resId));
      }
    }
    return 0;
  }

  /**
   * A null context returns null straight away, whereas inflate2 still tries the fallback.
   */
  public static Drawable getDrawable2(Context context, @DrawableRes int resId) {
    if (context != null) {
      try {
        return getDrawableWithInstall(context, resId);
      } catch (Exception e) {
        logError(StringDecoder2.decode("") + Integer.toHexString(resId));
        try {
          return getDrawableWithInstall(getFallbackContext(context), resId);
        } catch (Exception e1) {
          logError(StringDecoder2.decode("") + Integer.toHexString(resId));
        }
      }
    }

    return null;
  }

  /**
   * getDimensionPixelSize rounds to whole pixels and keeps a nonzero dimension at least one pixel.
   */
  public static int getDimensionPixelSize2(@NonNull Context context, int resId) {
    try {
      return getDimensionWithInstall(context, resId);
    } catch (Exception e) {
      logError(StringDecoder2.decode("") + Integer.toHexString(resId));
      try {
        return getDimensionWithInstall(getFallbackContext(context), resId);
      } catch (Exception e1) {
        logError(StringDecoder2.decode("") + Integer.toHexString(resId));
        return 0;
      }
    }
  }

  /**
   * The args are used as format arguments only when non-empty. Otherwise the raw string is
   * returned unformatted.
   */
  public static String getString(@NonNull Context context, int resId, Object... args) {
    try {
      return getStringWithInstall(context, resId, args);
    } catch (Exception e) {
      logError(StringDecoder2.decode("") + Integer.toHexString(resId));
      try {
        return getStringWithInstall(getFallbackContext(context), resId, args);
      } catch (Exception e1) {
        logError(StringDecoder2.decode("") + Integer.toHexString(resId));
      }
    }
    return "";
  }

  /**
   * The fallback runs whenever the first attempt leaves the view null, including for a null
   * context. The result is null if both attempts fail.
   */
  public static View inflate2(Context context, int layoutId, @Nullable ViewGroup root,
                              boolean attachToRoot) {
    View view = null;
    if (context != null) {
      try {
        view = inflateWithInstall(context, layoutId, root, attachToRoot);
      } catch (Exception e) {
        logError(StringDecoder2.decode("") + Integer.toHexString(layoutId));
      }
    }

    if (view == null) {
      try {
        view = inflateWithInstall(getFallbackContext(context), layoutId, root, attachToRoot);
      } catch (Exception e) {
        logError(StringDecoder2.decode("") + Integer.toHexString(layoutId));
      }
    }

    return view;
  }

  /**
   * A NameNotFoundException leaves packageContext null for the rest of the process, because the
   * flag is already cleared.
   */
  private static void initPackageContext(Context context) {
    if (!initialized) {
      return;
    }
    initialized = false;
    try {
      Context applicationContext = context.getApplicationContext();
      packageContext = applicationContext.createPackageContext(
          applicationContext.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException ignored) {
    }
  }

  private static void logError(String message) {
    AdLogger.log(0, StringDecoder2.decode(""), String.valueOf(message));
  }

  /**
   * Called only after a first lookup has failed, so the package context is created lazily.
   */
  private static Context getFallbackContext(@NonNull Context context) {
    initPackageContext(context);
    if (packageContext != null) {
      return packageContext;
    } else {
      return context.getApplicationContext();
    }
  }

  /**
   * Retries the inflate once after installSplit. An exception from the retry propagates, and the
   * caller then switches contexts.
   */
  private static View inflateWithInstall(@NonNull Context context, int layoutId, ViewGroup root, boolean attachToRoot) {
    try {
      return LayoutInflater.from(context).inflate(layoutId, root, attachToRoot);
    } catch (Exception e) {
      installSplit(context);
      return LayoutInflater.from(context).inflate(layoutId, root, attachToRoot);
    }
  }

  /**
   * Uses the same one-retry pattern as inflateWithInstall.
   */
  private static String getStringWithInstall(@NonNull Context context, int resId, Object... args) {
    try {
      if (args == null || args.length <= 0) {
        return context.getString(resId);
      } else {
        return context.getString(resId, args);
      }
    } catch (Exception e) {
      installSplit(context);
      if (args == null || args.length <= 0) {
        return context.getString(resId);
      } else {
        return context.getString(resId, args);
      }
    }
  }

  /**
   * Catches Throwable, so a failed or unavailable SplitCompat install is only logged. The caller's
   * retry then fails with its own exception.
   */
  private static void installSplit(Context context) {
    try {
      SplitCompat.install(context);
    } catch (Throwable e) {
      logError(StringDecoder2.decode(""));
    }
  }

  /**
   * Resources.getDrawable(int) is deprecated, hence the suppression. It loads the drawable without
   * a theme.
   */
  @SuppressWarnings("deprecation")
  private static Drawable getDrawableWithInstall(@NonNull Context context, @DrawableRes int resId) {
    try {
      return context.getResources().getDrawable(resId);
    } catch (Exception e) {
      installSplit(context);
      return context.getResources().getDrawable(resId);
    }
  }

  private static int getDimensionWithInstall(@NonNull Context context, int resId) {
    try {
      return context.getResources().getDimensionPixelSize(resId);
    } catch (Exception e) {
      installSplit(context);
      return context.getResources().getDimensionPixelSize(resId);
    }
  }

  private static int getColorWithInstall(@NonNull Context context, int resId) {
    try {
      return context.getResources().getColor(resId);
    } catch (Exception e) {
      installSplit(context);
      return context.getResources().getColor(resId);
    }
  }
}
